package com.belvazo.hyh.proto.message;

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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HyhMessageProto {

    private static com.google.protobuf.Descriptors.FileDescriptor
            fileDescriptor;

    private static final Descriptors.Descriptor internal_static_qryMessageRequest_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable internal_static_qryMessageRequest_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_qryMessageResponse_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable internal_static_qryMessageResponse_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_msgcountlist_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable internal_static_msgcountlist_fieldAccessorTable;

    static {
        // Serialized descriptor of HyhMessage.proto
        String[] descriptorData = {
                "\n" +
                        "\u0010HyhMessage.proto\"Y\n" +
                        "\u0011qryMessageRequest\u0012\u0014\n" +
                        "\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n" +
                        "\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0019\n" +
                        "\u0011msgtotalcounttime\u0018\u0003 \u0001(\u0007\"\u008c\u0001\n" +
                        "\u0012qryMessageResponse\u0012\u0014\n" +
                        "\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n" +
                        "\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0012\n" +
                        "\n" +
                        "recordtime\u0018\u0003 \u0001(\u0007\u0012\u0012\n" +
                        "\n" +
                        "totalcount\u0018\u0004 \u0001(\r\u0012#\n" +
                        "\fmsgcountlist\u0018\u0005 \u0003(\u000b2\r.msgcountlist\"Z\n" +
                        "\fmsgcountlist\u0012\u000e\n" +
                        "\u0006typeid\u0018\u0001 \u0001(\r\u0012\u0012\n" +
                        "\n" +
                        "typeenname\u0018\u0002 \u0001(\f\u0012\u0012\n" +
                        "\n" +
                        "totalcount\u0018\u0003 \u0001(\u0005\u0012\u0012\n" +
                        "\n" +
                        "recordtime\u0018\u0004 \u0001(\u0007B0\n" +
                        "\u001dcom.cmcc.hb.hyh.message.protoB\u000fHyhMessageProtob\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        internal_static_qryMessageRequest_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_qryMessageRequest_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_qryMessageRequest_descriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Msgtotalcounttime",});
        internal_static_qryMessageResponse_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_qryMessageResponse_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_qryMessageResponse_descriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Recordtime", "Totalcount", "Msgcountlist",});
        internal_static_msgcountlist_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_msgcountlist_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_msgcountlist_descriptor,
                new String[]{"Typeid", "Typeenname", "Totalcount", "Recordtime",});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public interface qryMessageRequestOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
    }

    /**
     * Protobuf type {@code qryMessageRequest}
     */
    public static final class qryMessageRequest extends
            GeneratedMessage implements
            qryMessageRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use qryMessageRequest.newBuilder() to construct.
        private qryMessageRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private qryMessageRequest() {
            callSequence_ = 0;
            callVersion_ = 0;
            msgtotalcounttime_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private qryMessageRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                boolean done = false;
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
                        case 29: {

                            msgtotalcounttime_ = input.readFixed32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_qryMessageRequest_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_qryMessageRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            qryMessageRequest.class,
                            Builder.class);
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

        public static final int MSGTOTALCOUNTTIME_FIELD_NUMBER = 3;
        private int msgtotalcounttime_;

        public int getMsgtotalcounttime() {
            return msgtotalcounttime_;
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
                throws java.io.IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (msgtotalcounttime_ != 0) {
                output.writeFixed32(3, msgtotalcounttime_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, callVersion_);
            }
            if (msgtotalcounttime_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(3, msgtotalcounttime_);
            }
            memoizedSize = size;
            return size;
        }

        public static qryMessageRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryMessageRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryMessageRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryMessageRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryMessageRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryMessageRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static qryMessageRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static qryMessageRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static qryMessageRequest parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryMessageRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(qryMessageRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code qryMessageRequest}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                qryMessageRequestOrBuilder {
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_qryMessageRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                qryMessageRequest.class,
                                Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                msgtotalcounttime_ = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_qryMessageRequest_descriptor;
            }

            public qryMessageRequest getDefaultInstanceForType() {
                return qryMessageRequest.getDefaultInstance();
            }

            public qryMessageRequest build() {
                qryMessageRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public qryMessageRequest buildPartial() {
                qryMessageRequest result = new qryMessageRequest(this);
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.msgtotalcounttime_ = msgtotalcounttime_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof qryMessageRequest) {
                    return mergeFrom((qryMessageRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(qryMessageRequest other) {
                if (other == qryMessageRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.getCALLSEQUENCE() != 0) {
                    setCallSequence(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCallVersion(other.getCALLVERSION());
                }
                if (other.getMsgtotalcounttime() != 0) {
                    setMsgtotalcounttime(other.getMsgtotalcounttime());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                qryMessageRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (qryMessageRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int callSequence_;

            public Builder setCallSequence(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }

            private int callVersion_;

            public Builder setCallVersion(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }

            private int msgtotalcounttime_;

            public Builder setMsgtotalcounttime(int value) {

                msgtotalcounttime_ = value;
                onChanged();
                return this;
            }

            public int getCALLSEQUENCE() {
                return callSequence_;
            }

            public Builder setCALLSEQUENCE(int value) {
                return setCallSequence(value);
            }

            public Builder clearCALLSEQUENCE() {
                return setCallSequence(0);
            }

            public int getCALLVERSION() {
                return callVersion_;
            }

            public Builder setCALLVERSION(int value) {
                return setCallVersion(value);
            }

            public Builder clearCALLVERSION() {
                return setCallVersion(0);
            }

            public int getMsgtotalcounttime() {
                return msgtotalcounttime_;
            }

            public Builder clearMsgtotalcounttime() {
                return setMsgtotalcounttime(0);
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        // @@protoc_insertion_point(class_scope:qryMessageRequest)
        private static final qryMessageRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new qryMessageRequest();
        }

        public static qryMessageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<qryMessageRequest>
                PARSER = new AbstractParser<qryMessageRequest>() {
            public qryMessageRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new qryMessageRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<qryMessageRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<qryMessageRequest> getParserForType() {
            return PARSER;
        }

        public qryMessageRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface qryMessageResponseOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
    }

    /**
     * Protobuf type {@code qryMessageResponse}
     */
    public static final class qryMessageResponse extends
            GeneratedMessage implements
            qryMessageResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        private int bitField0_;

        // Use qryMessageResponse.newBuilder() to construct.
        private qryMessageResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private qryMessageResponse() {
            callSequence_ = 0;
            callVersion_ = 0;
            recordtime_ = 0;
            totalcount_ = 0;
            msgcountlist_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private qryMessageResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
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
                        case 29: {

                            recordtime_ = input.readFixed32();
                            break;
                        }
                        case 32: {

                            totalcount_ = input.readUInt32();
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                msgcountlist_ = new ArrayList<msgcountlist>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            msgcountlist_.add(
                                    input.readMessage(msgcountlist.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    msgcountlist_ = Collections.unmodifiableList(msgcountlist_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_qryMessageResponse_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_qryMessageResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            qryMessageResponse.class,
                            Builder.class);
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

        public static final int RECORDTIME_FIELD_NUMBER = 3;
        private int recordtime_;

        public int getRecordtime() {
            return recordtime_;
        }

        public static final int TOTALCOUNT_FIELD_NUMBER = 4;
        private int totalcount_;

        public int getTotalcount() {
            return totalcount_;
        }

        public static final int MSGCOUNTLIST_FIELD_NUMBER = 5;
        private List<msgcountlist> msgcountlist_;

        public List<msgcountlist> getMsgcountlistList() {
            return msgcountlist_;
        }

        public List<? extends msgcountlistOrBuilder>
        getMsgcountlistOrBuilderList() {
            return msgcountlist_;
        }

        public int getMsgcountlistCount() {
            return msgcountlist_.size();
        }

        public msgcountlist getMsgcountlist(int index) {
            return msgcountlist_.get(index);
        }

        public msgcountlistOrBuilder getMsgcountlistOrBuilder(
                int index) {
            return msgcountlist_.get(index);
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
                throws java.io.IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (recordtime_ != 0) {
                output.writeFixed32(3, recordtime_);
            }
            if (totalcount_ != 0) {
                output.writeUInt32(4, totalcount_);
            }
            for (int i = 0; i < msgcountlist_.size(); i++) {
                output.writeMessage(5, msgcountlist_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, callVersion_);
            }
            if (recordtime_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(3, recordtime_);
            }
            if (totalcount_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, totalcount_);
            }
            for (int i = 0; i < msgcountlist_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, msgcountlist_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        public static qryMessageResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryMessageResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryMessageResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryMessageResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryMessageResponse parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryMessageResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static qryMessageResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static qryMessageResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static qryMessageResponse parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryMessageResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(qryMessageResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code qryMessageResponse}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                qryMessageResponseOrBuilder {
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_qryMessageResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                qryMessageResponse.class,
                                Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getMsgcountlistFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                recordtime_ = 0;

                totalcount_ = 0;

                if (msgcountlistBuilder_ == null) {
                    msgcountlist_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    msgcountlistBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_qryMessageResponse_descriptor;
            }

            public qryMessageResponse getDefaultInstanceForType() {
                return qryMessageResponse.getDefaultInstance();
            }

            public qryMessageResponse build() {
                qryMessageResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public qryMessageResponse buildPartial() {
                qryMessageResponse result = new qryMessageResponse(this);
                int from_bitField0_ = bitField0_;
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.recordtime_ = recordtime_;
                result.totalcount_ = totalcount_;
                if (msgcountlistBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        msgcountlist_ = Collections.unmodifiableList(msgcountlist_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.msgcountlist_ = msgcountlist_;
                } else {
                    result.msgcountlist_ = msgcountlistBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof qryMessageResponse) {
                    return mergeFrom((qryMessageResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(qryMessageResponse other) {
                if (other == qryMessageResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.getCALLSEQUENCE() != 0) {
                    setCallSequence(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCallVersion(other.getCALLVERSION());
                }
                if (other.getRecordtime() != 0) {
                    setRecordtime(other.getRecordtime());
                }
                if (other.getTotalcount() != 0) {
                    setTotalcount(other.getTotalcount());
                }
                if (msgcountlistBuilder_ == null) {
                    if (!other.msgcountlist_.isEmpty()) {
                        if (msgcountlist_.isEmpty()) {
                            msgcountlist_ = other.msgcountlist_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureMsgcountlistIsMutable();
                            msgcountlist_.addAll(other.msgcountlist_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.msgcountlist_.isEmpty()) {
                        if (msgcountlistBuilder_.isEmpty()) {
                            msgcountlistBuilder_.dispose();
                            msgcountlistBuilder_ = null;
                            msgcountlist_ = other.msgcountlist_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            msgcountlistBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getMsgcountlistFieldBuilder() : null;
                        } else {
                            msgcountlistBuilder_.addAllMessages(other.msgcountlist_);
                        }
                    }
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                qryMessageResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (qryMessageResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int callSequence_;

            public Builder setCallSequence(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }

            private int callVersion_;

            public Builder setCallVersion(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }

            private int recordtime_;

            public Builder setRecordtime(int value) {

                recordtime_ = value;
                onChanged();
                return this;
            }

            private int totalcount_;

            public Builder setTotalcount(int value) {

                totalcount_ = value;
                onChanged();
                return this;
            }

            private List<msgcountlist> msgcountlist_ =
                    Collections.emptyList();

            private void ensureMsgcountlistIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    msgcountlist_ = new ArrayList<msgcountlist>(msgcountlist_);
                    bitField0_ |= 0x00000010;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    msgcountlist, msgcountlist.Builder, msgcountlistOrBuilder> msgcountlistBuilder_;

            private com.google.protobuf.RepeatedFieldBuilder<
                    msgcountlist, msgcountlist.Builder, msgcountlistOrBuilder>
            getMsgcountlistFieldBuilder() {
                if (msgcountlistBuilder_ == null) {
                    msgcountlistBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            msgcountlist, msgcountlist.Builder, msgcountlistOrBuilder>(
                            msgcountlist_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    msgcountlist_ = null;
                }
                return msgcountlistBuilder_;
            }

            public int getCALLSEQUENCE() {
                return callSequence_;
            }

            public Builder setCALLSEQUENCE(int value) {
                return setCallSequence(value);
            }

            public Builder clearCALLSEQUENCE() {
                return setCallSequence(0);
            }

            public int getCALLVERSION() {
                return callVersion_;
            }

            public Builder setCALLVERSION(int value) {
                return setCallVersion(value);
            }

            public Builder clearCALLVERSION() {
                return setCallVersion(0);
            }

            public int getRecordtime() {
                return recordtime_;
            }

            public Builder clearRecordtime() {
                return setRecordtime(0);
            }

            public int getTotalcount() {
                return totalcount_;
            }

            public Builder clearTotalcount() {
                return setTotalcount(0);
            }

            public List<msgcountlist> getMsgcountlistList() {
                if (msgcountlistBuilder_ == null) {
                    return Collections.unmodifiableList(msgcountlist_);
                } else {
                    return msgcountlistBuilder_.getMessageList();
                }
            }

            public int getMsgcountlistCount() {
                if (msgcountlistBuilder_ == null) {
                    return msgcountlist_.size();
                } else {
                    return msgcountlistBuilder_.getCount();
                }
            }

            public msgcountlist getMsgcountlist(int index) {
                if (msgcountlistBuilder_ == null) {
                    return msgcountlist_.get(index);
                } else {
                    return msgcountlistBuilder_.getMessage(index);
                }
            }

            public Builder setMsgcountlist(int index, msgcountlist value) {
                if (msgcountlistBuilder_ == null) {
                    ensureMsgcountlistIsMutable();
                    msgcountlist_.set(index, value);
                    onChanged();
                } else {
                    msgcountlistBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addMsgcountlist(msgcountlist value) {
                if (msgcountlistBuilder_ == null) {
                    ensureMsgcountlistIsMutable();
                    msgcountlist_.add(value);
                    onChanged();
                } else {
                    msgcountlistBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder clearMsgcountlist() {
                if (msgcountlistBuilder_ == null) {
                    msgcountlist_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    msgcountlistBuilder_.clear();
                }
                return this;
            }

            public msgcountlist.Builder getMsgcountlistBuilder(int index) {
                return getMsgcountlistFieldBuilder().getBuilder(index);
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        // @@protoc_insertion_point(class_scope:qryMessageResponse)
        private static final qryMessageResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new qryMessageResponse();
        }

        public static qryMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<qryMessageResponse>
                PARSER = new AbstractParser<qryMessageResponse>() {
            public qryMessageResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new qryMessageResponse(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<qryMessageResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<qryMessageResponse> getParserForType() {
            return PARSER;
        }

        public qryMessageResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface msgcountlistOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
    }

    /**
     * Protobuf type {@code msgcountlist}
     */
    public static final class msgcountlist extends
            GeneratedMessage implements
            msgcountlistOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use msgcountlist.newBuilder() to construct.
        private msgcountlist(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private msgcountlist() {
            typeid_ = 0;
            typeenname_ = ByteString.EMPTY;
            totalcount_ = 0;
            recordtime_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private msgcountlist(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                boolean done = false;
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

                            typeid_ = input.readUInt32();
                            break;
                        }
                        case 18: {

                            typeenname_ = input.readBytes();
                            break;
                        }
                        case 24: {

                            totalcount_ = input.readInt32();
                            break;
                        }
                        case 37: {

                            recordtime_ = input.readFixed32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_msgcountlist_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_msgcountlist_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            msgcountlist.class,
                            Builder.class);
        }

        public static final int TYPEID_FIELD_NUMBER = 1;
        private int typeid_;

        public int getTypeid() {
            return typeid_;
        }

        public static final int TYPEENNAME_FIELD_NUMBER = 2;
        private ByteString typeenname_;

        public ByteString getTypeenname() {
            return typeenname_;
        }

        public static final int TOTALCOUNT_FIELD_NUMBER = 3;
        private int totalcount_;

        public int getTotalcount() {
            return totalcount_;
        }

        public static final int RECORDTIME_FIELD_NUMBER = 4;
        private int recordtime_;

        public int getRecordtime() {
            return recordtime_;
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
                throws java.io.IOException {
            if (typeid_ != 0) {
                output.writeUInt32(1, typeid_);
            }
            if (!typeenname_.isEmpty()) {
                output.writeBytes(2, typeenname_);
            }
            if (totalcount_ != 0) {
                output.writeInt32(3, totalcount_);
            }
            if (recordtime_ != 0) {
                output.writeFixed32(4, recordtime_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (typeid_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, typeid_);
            }
            if (!typeenname_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, typeenname_);
            }
            if (totalcount_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, totalcount_);
            }
            if (recordtime_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(4, recordtime_);
            }
            memoizedSize = size;
            return size;
        }

        public static msgcountlist parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static msgcountlist parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static msgcountlist parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static msgcountlist parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static msgcountlist parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static msgcountlist parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static msgcountlist parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static msgcountlist parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static msgcountlist parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static msgcountlist parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(msgcountlist prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code msgcountlist}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                msgcountlistOrBuilder {
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_msgcountlist_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                msgcountlist.class,
                                Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                typeid_ = 0;

                typeenname_ = ByteString.EMPTY;

                totalcount_ = 0;

                recordtime_ = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_msgcountlist_descriptor;
            }

            public msgcountlist getDefaultInstanceForType() {
                return msgcountlist.getDefaultInstance();
            }

            public msgcountlist build() {
                msgcountlist result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public msgcountlist buildPartial() {
                msgcountlist result = new msgcountlist(this);
                result.typeid_ = typeid_;
                result.typeenname_ = typeenname_;
                result.totalcount_ = totalcount_;
                result.recordtime_ = recordtime_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof msgcountlist) {
                    return mergeFrom((msgcountlist) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(msgcountlist other) {
                if (other == msgcountlist.getDefaultInstance()) {
                    return this;
                }
                if (other.getTypeid() != 0) {
                    setTypeid(other.getTypeid());
                }
                if (other.getTypeenname() != ByteString.EMPTY) {
                    setTypeenname(other.getTypeenname());
                }
                if (other.getTotalcount() != 0) {
                    setTotalcount(other.getTotalcount());
                }
                if (other.getRecordtime() != 0) {
                    setRecordtime(other.getRecordtime());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                msgcountlist parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (msgcountlist) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int typeid_;

            public Builder setTypeid(int value) {

                typeid_ = value;
                onChanged();
                return this;
            }

            public int getTypeid() {
                return typeid_;
            }

            public Builder clearTypeid() {
                return setTypeid(0);
            }

            public ByteString getTypeenname() {
                return typeenname_;
            }

            public Builder clearTypeenname() {
                return setTypeenname(ByteString.EMPTY);
            }

            public int getTotalcount() {
                return totalcount_;
            }

            public Builder clearTotalcount() {
                return setTotalcount(0);
            }

            public int getRecordtime() {
                return recordtime_;
            }

            public Builder clearRecordtime() {
                return setRecordtime(0);
            }

            private ByteString typeenname_ = ByteString.EMPTY;

            public Builder setTypeenname(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                typeenname_ = value;
                onChanged();
                return this;
            }

            private int totalcount_;

            public Builder setTotalcount(int value) {

                totalcount_ = value;
                onChanged();
                return this;
            }

            private int recordtime_;

            public Builder setRecordtime(int value) {

                recordtime_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

        }

        // @@protoc_insertion_point(class_scope:msgcountlist)
        private static final msgcountlist DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new msgcountlist();
        }

        public static msgcountlist getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<msgcountlist>
                PARSER = new AbstractParser<msgcountlist>() {
            public msgcountlist parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new msgcountlist(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof
                            InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException)
                                e.getCause();
                    }
                    throw e;
                }
            }
        };

        public static Parser<msgcountlist> parser() {
            return PARSER;
        }

        @Override
        public Parser<msgcountlist> getParserForType() {
            return PARSER;
        }

        public msgcountlist getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}
