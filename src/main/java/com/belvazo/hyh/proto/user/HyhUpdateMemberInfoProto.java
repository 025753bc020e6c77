package com.belvazo.hyh.proto.user;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class HyhUpdateMemberInfoProto {

    private static Descriptors.FileDescriptor
            fileDescriptor;
    private static Descriptors.Descriptor
            descriptor;
    private static GeneratedMessage.FieldAccessorTable
            fieldAccessorTable;

    static {
        // Serialized descriptor of HyhUpdateMemberInfo.proto
        String[] descriptorData = {"\n\u0019HyhUpdateMemberInfo.proto\"\u00cb\u0001\n\u0017upda"
                + "teMemberInfoRequest\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001("
                + "\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0013\n"
                + "\u000boperatetype\u0018\u0003 \u0001(\r\u0012\u0010\n\bbirthday\u0018"
                + "\u0004 \u0001(\t\u0012\u0010\n\bnickname\u0018\u0005 \u0001(\f\u0012\u0013"
                + "\n\u000bfacegroupid\u0018\u0006 \u0001(\r\u0012\u000e\n\u0006faceid\u0018"
                + "\u0007 \u0001(\u0004\u0012\u0013\n\u000bPREAUTHCODE\u0018\b \u0001(\t\u0012"
                + "\u0012\n\nVERIFYCODE\u0018\t \u0001(\fB8\n\u001ccom.cmcc.hb.hyh.me"
                + "mber.protoB\u0018HyhUpdateMemberInfoProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
        descriptor = getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Operatetype", "Birthday", "Nickname", "Facegroupid", "Faceid", "PREAUTHCODE", "VERIFYCODE",});
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static final class updateMemberInfoRequest extends GeneratedMessage
            implements updateMemberInfoRequestOrBuilder {

        private static final long serialVersionUID = 0L;

        private updateMemberInfoRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private updateMemberInfoRequest() {
            callSequence_ = 0;
            callVersion_ = 0;
            operatetype_ = 0;
            birthday_ = "";
            nickname_ = ByteString.EMPTY;
            facegroupid_ = 0;
            faceid_ = 0L;
            preauthcode_ = "";
            verifycode_ = ByteString.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private updateMemberInfoRequest(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            callSequence_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            callVersion_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            operatetype_ = input.readUInt32();
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            birthday_ = s;
                            break;
                        }
                        case 42: {

                            nickname_ = input.readBytes();
                            break;
                        }
                        case 48: {
                            facegroupid_ = input.readUInt32();
                            break;
                        }
                        case 56: {
                            faceid_ = input.readUInt64();
                            break;
                        }
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            preauthcode_ = s;
                            break;
                        }
                        case 74: {

                            verifycode_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            updateMemberInfoRequest.class, UpdateMemberInfoRequestBuilder.class);
        }

        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        private int callSequence_;

        public int getCALLSEQUENCE() {
            return callSequence_;
        }

        public static final int CALLVERSION_FIELD_NUMBER = 2;
        private int callVersion_;

        public int getCALLVERSION() {
            return callVersion_;
        }

        public static final int OPERATETYPE_FIELD_NUMBER = 3;
        private int operatetype_;

        public int getOperatetype() {
            return operatetype_;
        }

        public static final int BIRTHDAY_FIELD_NUMBER = 4;
        private volatile Object birthday_;

        public String getBirthday() {
            Object ref = birthday_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                birthday_ = s;
                return s;
            }
        }

        public ByteString getBirthdayBytes() {
            Object ref = birthday_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                birthday_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NICKNAME_FIELD_NUMBER = 5;
        private ByteString nickname_;

        public ByteString getNickname() {
            return nickname_;
        }

        public static final int FACEGROUPID_FIELD_NUMBER = 6;
        private int facegroupid_;

        public int getFacegroupid() {
            return facegroupid_;
        }

        public static final int FACEID_FIELD_NUMBER = 7;
        private long faceid_;

        public long getFaceid() {
            return faceid_;
        }

        public static final int PREAUTHCODE_FIELD_NUMBER = 8;
        private volatile Object preauthcode_;

        public String getPREAUTHCODE() {
            Object ref = preauthcode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                preauthcode_ = s;
                return s;
            }
        }

        public ByteString getPREAUTHCODEBytes() {
            Object ref = preauthcode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                preauthcode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VERIFYCODE_FIELD_NUMBER = 9;
        private ByteString verifycode_;

        public ByteString getVERIFYCODE() {
            return verifycode_;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (operatetype_ != 0) {
                output.writeUInt32(3, operatetype_);
            }
            if (!getBirthdayBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, birthday_);
            }
            if (!nickname_.isEmpty()) {
                output.writeBytes(5, nickname_);
            }
            if (facegroupid_ != 0) {
                output.writeUInt32(6, facegroupid_);
            }
            if (faceid_ != 0L) {
                output.writeUInt64(7, faceid_);
            }
            if (!getPREAUTHCODEBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 8, preauthcode_);
            }
            if (!verifycode_.isEmpty()) {
                output.writeBytes(9, verifycode_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream.computeUInt32Size(2, callVersion_);
            }
            if (operatetype_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, operatetype_);
            }
            if (!getBirthdayBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(4, birthday_);
            }
            if (!nickname_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(5, nickname_);
            }
            if (facegroupid_ != 0) {
                size += CodedOutputStream.computeUInt32Size(6, facegroupid_);
            }
            if (faceid_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(7, faceid_);
            }
            if (!getPREAUTHCODEBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(8, preauthcode_);
            }
            if (!verifycode_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(9, verifycode_);
            }
            memoizedSize = size;
            return size;
        }

        public static updateMemberInfoRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static updateMemberInfoRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static updateMemberInfoRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static updateMemberInfoRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static updateMemberInfoRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static updateMemberInfoRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static updateMemberInfoRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static updateMemberInfoRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static updateMemberInfoRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static updateMemberInfoRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public UpdateMemberInfoRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        public static UpdateMemberInfoRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UpdateMemberInfoRequestBuilder newBuilder(updateMemberInfoRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromRequest(prototype);
        }

        public UpdateMemberInfoRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new UpdateMemberInfoRequestBuilder() : new UpdateMemberInfoRequestBuilder().mergeFromRequest(this);
        }

        @Override
        protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return newBuilderForParent(parent);
        }

        protected UpdateMemberInfoRequestBuilder newBuilderForParent(
                BuilderParent parent) {
            UpdateMemberInfoRequestBuilder builder = new UpdateMemberInfoRequestBuilder(parent);
            return builder;
        }

        public static final class UpdateMemberInfoRequestBuilder extends
                GeneratedMessage.Builder<UpdateMemberInfoRequestBuilder> implements updateMemberInfoRequestOrBuilder {

            private int callSequence_;
            private int callVersion_;
            private int operatetype_;
            private Object birthday_ = "";
            private ByteString nickname_ = ByteString.EMPTY;
            private int facegroupid_;
            private long faceid_;
            private Object preauthcode_ = "";
            private ByteString verifycode_ = ByteString.EMPTY;

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                updateMemberInfoRequest.class, UpdateMemberInfoRequestBuilder.class);
            }

            private UpdateMemberInfoRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private UpdateMemberInfoRequestBuilder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (updateMemberInfoRequest.alwaysUseFieldBuilders) {
                }
            }

            public UpdateMemberInfoRequestBuilder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                operatetype_ = 0;

                birthday_ = "";

                nickname_ = ByteString.EMPTY;

                facegroupid_ = 0;

                faceid_ = 0L;

                preauthcode_ = "";

                verifycode_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HyhUpdateMemberInfoProto.descriptor;
            }

            public updateMemberInfoRequest getDefaultInstanceForType() {
                return updateMemberInfoRequest.getDefaultInstance();
            }

            public updateMemberInfoRequest build() {
                updateMemberInfoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public updateMemberInfoRequest buildPartial() {
                updateMemberInfoRequest result = new updateMemberInfoRequest(this);
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.operatetype_ = operatetype_;
                result.birthday_ = birthday_;
                result.nickname_ = nickname_;
                result.facegroupid_ = facegroupid_;
                result.faceid_ = faceid_;
                result.preauthcode_ = preauthcode_;
                result.verifycode_ = verifycode_;
                onBuilt();
                return result;
            }

            public UpdateMemberInfoRequestBuilder mergeFrom(Message other) {
                if (other instanceof updateMemberInfoRequest) {
                    return mergeFromRequest((updateMemberInfoRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public UpdateMemberInfoRequestBuilder mergeFromRequest(updateMemberInfoRequest other) {
                if (other == updateMemberInfoRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.getCALLSEQUENCE() != 0) {
                    setCALLSEQUENCE(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCALLVERSION(other.getCALLVERSION());
                }
                if (other.getOperatetype() != 0) {
                    setOperatetype(other.getOperatetype());
                }
                if (!other.getBirthday().isEmpty()) {
                    birthday_ = other.birthday_;
                    onChanged();
                }
                if (other.getNickname() != ByteString.EMPTY) {
                    setNickname(other.getNickname());
                }
                if (other.getFacegroupid() != 0) {
                    setFacegroupid(other.getFacegroupid());
                }
                if (other.getFaceid() != 0L) {
                    setFaceid(other.getFaceid());
                }
                if (!other.getPREAUTHCODE().isEmpty()) {
                    preauthcode_ = other.preauthcode_;
                    onChanged();
                }
                if (other.getVERIFYCODE() != ByteString.EMPTY) {
                    setVERIFYCODE(other.getVERIFYCODE());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public UpdateMemberInfoRequestBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                updateMemberInfoRequest parsedMessage = null;
                try {
                    parsedMessage = (updateMemberInfoRequest) updateMemberInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (updateMemberInfoRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFromRequest(parsedMessage);
                    }
                }
                return this;
            }

            public int getCALLSEQUENCE() {
                return callSequence_;
            }

            public UpdateMemberInfoRequestBuilder setCALLSEQUENCE(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearCALLSEQUENCE() {

                callSequence_ = 0;
                onChanged();
                return this;
            }


            public int getCALLVERSION() {
                return callVersion_;
            }

            public UpdateMemberInfoRequestBuilder setCALLVERSION(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearCALLVERSION() {

                callVersion_ = 0;
                onChanged();
                return this;
            }


            public int getOperatetype() {
                return operatetype_;
            }

            public UpdateMemberInfoRequestBuilder setOperatetype(int value) {

                operatetype_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearOperatetype() {

                operatetype_ = 0;
                onChanged();
                return this;
            }


            public String getBirthday() {
                Object ref = birthday_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    birthday_ = s;
                    return s;
                }
            }

            public ByteString getBirthdayBytes() {
                Object ref = birthday_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    birthday_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public UpdateMemberInfoRequestBuilder setBirthday(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                birthday_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearBirthday() {

                birthday_ = getDefaultInstance().getBirthday();
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder setBirthdayBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                birthday_ = value;
                onChanged();
                return this;
            }


            public ByteString getNickname() {
                return nickname_;
            }

            public UpdateMemberInfoRequestBuilder setNickname(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                nickname_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearNickname() {

                nickname_ = getDefaultInstance().getNickname();
                onChanged();
                return this;
            }


            public int getFacegroupid() {
                return facegroupid_;
            }

            public UpdateMemberInfoRequestBuilder setFacegroupid(int value) {

                facegroupid_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearFacegroupid() {

                facegroupid_ = 0;
                onChanged();
                return this;
            }


            public long getFaceid() {
                return faceid_;
            }

            public UpdateMemberInfoRequestBuilder setFaceid(long value) {

                faceid_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearFaceid() {

                faceid_ = 0L;
                onChanged();
                return this;
            }


            public String getPREAUTHCODE() {
                Object ref = preauthcode_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    preauthcode_ = s;
                    return s;
                }
            }

            public ByteString getPREAUTHCODEBytes() {
                Object ref = preauthcode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    preauthcode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public UpdateMemberInfoRequestBuilder setPREAUTHCODE(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                preauthcode_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearPREAUTHCODE() {

                preauthcode_ = getDefaultInstance().getPREAUTHCODE();
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder setPREAUTHCODEBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                preauthcode_ = value;
                onChanged();
                return this;
            }


            public ByteString getVERIFYCODE() {
                return verifycode_;
            }

            public UpdateMemberInfoRequestBuilder setVERIFYCODE(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                verifycode_ = value;
                onChanged();
                return this;
            }


            public UpdateMemberInfoRequestBuilder clearVERIFYCODE() {

                verifycode_ = getDefaultInstance().getVERIFYCODE();
                onChanged();
                return this;
            }


            public final UpdateMemberInfoRequestBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final UpdateMemberInfoRequestBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        private static final updateMemberInfoRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new updateMemberInfoRequest();
        }

        public static updateMemberInfoRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<updateMemberInfoRequest>
                PARSER = new AbstractParser<updateMemberInfoRequest>() {
            public updateMemberInfoRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new updateMemberInfoRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // the parsing constructor wraps parse errors; unwrap them here
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<updateMemberInfoRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<updateMemberInfoRequest> getParserForType() {
            return PARSER;
        }

        public updateMemberInfoRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface updateMemberInfoRequestOrBuilder extends
            MessageOrBuilder {
    }

}
