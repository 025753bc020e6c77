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

public final class HyhUserInfoModifyProto {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_modRequest_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_modRequest_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u001cHyhUserInfoModifyProto.proto\"\u00cd\u0001\n\nmodRequest\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0013\n\u000boperatetype\u0018\u0003 \u0001(\r\u0012\u000e\n\u0006svrpwd\u0018\u0004 \u0001(\t\u0012\u0011\n\tnewsvrpwd\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006certid\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bPREAUTHCODE\u0018\u0007 \u0001(\t\u0012\u0012\n\nVERIFYCODE\u0018\b \u0001(\f\u0012\u0010\n\bTOTARGET\u0018\t \u0001(\f\u0012\u0011\n\tchannelid\u0018\n \u0001(\rB4\n\u001acom.cmcc.hb.hyh.user.modelB\u0016HyhUserInfoModifyProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                HyhUserInfoModifyProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_modRequest_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_modRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_modRequest_descriptor, new String[]{"CALLSEQUENCE", "CALLVERSION", "Operatetype", "Svrpwd", "Newsvrpwd", "Certid", "PREAUTHCODE", "VERIFYCODE", "TOTARGET", "Channelid"});
    }

    public interface modRequestOrBuilder extends MessageOrBuilder {
    }

    public static final class modRequest extends GeneratedMessage implements modRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        private int callSequence_;
        public static final int CALLVERSION_FIELD_NUMBER = 2;
        private int callVersion_;
        public static final int OPERATETYPE_FIELD_NUMBER = 3;
        private int operateType_;
        public static final int SVRPWD_FIELD_NUMBER = 4;
        private volatile Object svrpwd_;
        public static final int NEWSVRPWD_FIELD_NUMBER = 5;
        private volatile Object newsvrpwd_;
        public static final int CERTID_FIELD_NUMBER = 6;
        private volatile Object certid_;
        public static final int PREAUTHCODE_FIELD_NUMBER = 7;
        private volatile Object preauthCode_;
        public static final int VERIFYCODE_FIELD_NUMBER = 8;
        private ByteString verifyCode_;
        public static final int TOTARGET_FIELD_NUMBER = 9;
        private ByteString toTarget_;
        public static final int CHANNELID_FIELD_NUMBER = 10;
        private int channelId_;
        private byte memoizedIsInitialized;
        private static final modRequest DEFAULT_INSTANCE = new modRequest();
        private static final Parser<modRequest> PARSER = new AbstractParser<modRequest>() {
            public modRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                try {
                    return new modRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    // The parsing constructor wraps protocol errors; hand them back unwrapped
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        @Override
        protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return createBuilder(parent);
        }

        private modRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private modRequest() {
            this.memoizedIsInitialized = -1;
            this.callSequence_ = 0;
            this.callVersion_ = 0;
            this.operateType_ = 0;
            this.svrpwd_ = "";
            this.newsvrpwd_ = "";
            this.certid_ = "";
            this.preauthCode_ = "";
            this.verifyCode_ = ByteString.EMPTY;
            this.toTarget_ = ByteString.EMPTY;
            this.channelId_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private modRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            boolean done = false;

            try {
                while(!done) {
                    try {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.callSequence_ = input.readUInt32();
                                break;
                            case 16:
                                this.callVersion_ = input.readUInt32();
                                break;
                            case 24:
                                this.operateType_ = input.readUInt32();
                                break;
                            case 34:
                                String s = input.readStringRequireUtf8();
                                this.svrpwd_ = s;
                                break;
                            case 42:
                                String s1 = input.readStringRequireUtf8();
                                this.newsvrpwd_ = s1;
                                break;
                            case 50:
                                String s2 = input.readStringRequireUtf8();
                                this.certid_ = s2;
                                break;
                            case 58:
                                String s3 = input.readStringRequireUtf8();
                                this.preauthCode_ = s3;
                                break;
                            case 66:
                                this.verifyCode_ = input.readBytes();
                                break;
                            case 74:
                                this.toTarget_ = input.readBytes();
                                break;
                            case 80:
                                this.channelId_ = input.readUInt32();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HyhUserInfoModifyProto.internal_static_modRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return HyhUserInfoModifyProto.internal_static_modRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(modRequest.class, Builder.class);
        }

        public int getCALLSEQUENCE() {
            return this.callSequence_;
        }

        public int getCALLVERSION() {
            return this.callVersion_;
        }

        public int getOperatetype() {
            return this.operateType_;
        }

        public String getSvrpwd() {
            Object ref = this.svrpwd_;
            if (ref instanceof String) {
                return (String)ref;
            }
            else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.svrpwd_ = s;
                return s;
            }
        }

        public ByteString getSvrpwdBytes() {
            Object ref = this.svrpwd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.svrpwd_ = b;
                return b;
            }
            else {
                return (ByteString)ref;
            }
        }

        public String getNewsvrpwd() {
            Object ref = this.newsvrpwd_;
            if (ref instanceof String) {
                return (String)ref;
            }
            else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.newsvrpwd_ = s;
                return s;
            }
        }

        public ByteString getNewsvrpwdBytes() {
            Object ref = this.newsvrpwd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.newsvrpwd_ = b;
                return b;
            }
            else {
                return (ByteString)ref;
            }
        }

        public String getCertid() {
            Object ref = this.certid_;
            if (ref instanceof String) {
                return (String)ref;
            }
            else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.certid_ = s;
                return s;
            }
        }

        public ByteString getCertidBytes() {
            Object ref = this.certid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.certid_ = b;
                return b;
            }
            else {
                return (ByteString)ref;
            }
        }

        public String getPREAUTHCODE() {
            Object ref = this.preauthCode_;
            if (ref instanceof String) {
                return (String)ref;
            }
            else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.preauthCode_ = s;
                return s;
            }
        }

        public ByteString getPREAUTHCODEBytes() {
            Object ref = this.preauthCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.preauthCode_ = b;
                return b;
            }
            else {
                return (ByteString)ref;
            }
        }

        public ByteString getVERIFYCODE() {
            return this.verifyCode_;
        }

        public ByteString getTOTARGET() {
            return this.toTarget_;
        }

        public int getChannelid() {
            return this.channelId_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            else if (isInitialized == 0) {
                return false;
            }
            else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.callSequence_ != 0) {
                output.writeUInt32(1, this.callSequence_);
            }

            if (this.callVersion_ != 0) {
                output.writeUInt32(2, this.callVersion_);
            }

            if (this.operateType_ != 0) {
                output.writeUInt32(3, this.operateType_);
            }

            if (!this.getSvrpwdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, this.svrpwd_);
            }

            if (!this.getNewsvrpwdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 5, this.newsvrpwd_);
            }

            if (!this.getCertidBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 6, this.certid_);
            }

            if (!this.getPREAUTHCODEBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 7, this.preauthCode_);
            }

            if (!this.verifyCode_.isEmpty()) {
                output.writeBytes(8, this.verifyCode_);
            }

            if (!this.toTarget_.isEmpty()) {
                output.writeBytes(9, this.toTarget_);
            }

            if (this.channelId_ != 0) {
                output.writeUInt32(10, this.channelId_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            else {
                size = 0;
                if (this.callSequence_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.callSequence_);
                }

                if (this.callVersion_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.callVersion_);
                }

                if (this.operateType_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(3, this.operateType_);
                }

                if (!this.getSvrpwdBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(4, this.svrpwd_);
                }

                if (!this.getNewsvrpwdBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(5, this.newsvrpwd_);
                }

                if (!this.getCertidBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(6, this.certid_);
                }

                if (!this.getPREAUTHCODEBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(7, this.preauthCode_);
                }

                if (!this.verifyCode_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(8, this.verifyCode_);
                }

                if (!this.toTarget_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(9, this.toTarget_);
                }

                if (this.channelId_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(10, this.channelId_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public static modRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (modRequest)PARSER.parseFrom(data);
        }

        public static modRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (modRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static modRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (modRequest)PARSER.parseFrom(data);
        }

        public static modRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (modRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static modRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static modRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static modRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static modRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static modRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static modRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return new Builder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(modRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromRequest(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFromRequest(this);
        }

        protected Builder createBuilder(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static modRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<modRequest> parser() {
            return PARSER;
        }

        public Parser<modRequest> getParserForType() {
            return PARSER;
        }

        public modRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements modRequestOrBuilder {
            private int callSequence_;
            private int callVersion_;
            private int operateType_;
            private Object svrpwd_;
            private Object newsvrpwd_;
            private Object certid_;
            private Object preauthCode_;
            private ByteString verifyCode_;
            private ByteString toTarget_;
            private int channelId_;

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return HyhUserInfoModifyProto.internal_static_modRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(modRequest.class, Builder.class);
            }

            private Builder() {
                this.svrpwd_ = "";
                this.newsvrpwd_ = "";
                this.certid_ = "";
                this.preauthCode_ = "";
                this.verifyCode_ = ByteString.EMPTY;
                this.toTarget_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.svrpwd_ = "";
                this.newsvrpwd_ = "";
                this.certid_ = "";
                this.preauthCode_ = "";
                this.verifyCode_ = ByteString.EMPTY;
                this.toTarget_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    ;
                }

            }

            public Builder clear() {
                super.clear();
                this.callSequence_ = 0;
                this.callVersion_ = 0;
                this.operateType_ = 0;
                this.svrpwd_ = "";
                this.newsvrpwd_ = "";
                this.certid_ = "";
                this.preauthCode_ = "";
                this.verifyCode_ = ByteString.EMPTY;
                this.toTarget_ = ByteString.EMPTY;
                this.channelId_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HyhUserInfoModifyProto.internal_static_modRequest_descriptor;
            }

            public modRequest getDefaultInstanceForType() {
                return modRequest.getDefaultInstance();
            }

            public modRequest build() {
                modRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                else {
                    return result;
                }
            }

            public modRequest buildPartial() {
                modRequest result = new modRequest(this);
                result.callSequence_ = this.callSequence_;
                result.callVersion_ = this.callVersion_;
                result.operateType_ = this.operateType_;
                result.svrpwd_ = this.svrpwd_;
                result.newsvrpwd_ = this.newsvrpwd_;
                result.certid_ = this.certid_;
                result.preauthCode_ = this.preauthCode_;
                result.verifyCode_ = this.verifyCode_;
                result.toTarget_ = this.toTarget_;
                result.channelId_ = this.channelId_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof modRequest) {
                    return this.mergeFromRequest((modRequest)other);
                }
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFromRequest(modRequest other) {
                if (other == modRequest.getDefaultInstance()) {
                    return this;
                }
                else {
                    if (other.getCALLSEQUENCE() != 0) {
                        this.setCALLSEQUENCE(other.getCALLSEQUENCE());
                    }

                    if (other.getCALLVERSION() != 0) {
                        this.setCALLVERSION(other.getCALLVERSION());
                    }

                    if (other.getOperatetype() != 0) {
                        this.setOperatetype(other.getOperatetype());
                    }

                    if (!other.getSvrpwd().isEmpty()) {
                        this.svrpwd_ = other.svrpwd_;
                        this.onChanged();
                    }

                    if (!other.getNewsvrpwd().isEmpty()) {
                        this.newsvrpwd_ = other.newsvrpwd_;
                        this.onChanged();
                    }

                    if (!other.getCertid().isEmpty()) {
                        this.certid_ = other.certid_;
                        this.onChanged();
                    }

                    if (!other.getPREAUTHCODE().isEmpty()) {
                        this.preauthCode_ = other.preauthCode_;
                        this.onChanged();
                    }

                    if (other.getVERIFYCODE() != ByteString.EMPTY) {
                        this.setVERIFYCODE(other.getVERIFYCODE());
                    }

                    if (other.getTOTARGET() != ByteString.EMPTY) {
                        this.setTOTARGET(other.getTOTARGET());
                    }

                    if (other.getChannelid() != 0) {
                        this.setChannelid(other.getChannelid());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                modRequest parsedMessage = null;

                try {
                    parsedMessage = (modRequest)modRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (modRequest)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFromRequest(parsedMessage);
                    }

                }

                return this;
            }

            public int getCALLSEQUENCE() {
                return this.callSequence_;
            }

            public Builder setCALLSEQUENCE(int value) {
                this.callSequence_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCALLSEQUENCE() {
                this.callSequence_ = 0;
                this.onChanged();
                return this;
            }

            public int getCALLVERSION() {
                return this.callVersion_;
            }

            public Builder setCALLVERSION(int value) {
                this.callVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCALLVERSION() {
                this.callVersion_ = 0;
                this.onChanged();
                return this;
            }

            public int getOperatetype() {
                return this.operateType_;
            }

            public Builder setOperatetype(int value) {
                this.operateType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOperatetype() {
                this.operateType_ = 0;
                this.onChanged();
                return this;
            }

            public String getSvrpwd() {
                Object ref = this.svrpwd_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.svrpwd_ = s;
                    return s;
                }
            }

            public ByteString getSvrpwdBytes() {
                Object ref = this.svrpwd_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.svrpwd_ = b;
                    return b;
                }
                else {
                    return (ByteString)ref;
                }
            }

            public Builder setSvrpwd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.svrpwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSvrpwd() {
                this.svrpwd_ = modRequest.getDefaultInstance().getSvrpwd();
                this.onChanged();
                return this;
            }

            public Builder setSvrpwdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    checkByteStringIsUtf8(value);
                    this.svrpwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getNewsvrpwd() {
                Object ref = this.newsvrpwd_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.newsvrpwd_ = s;
                    return s;
                }
            }

            public ByteString getNewsvrpwdBytes() {
                Object ref = this.newsvrpwd_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.newsvrpwd_ = b;
                    return b;
                }
                else {
                    return (ByteString)ref;
                }
            }

            public Builder setNewsvrpwd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.newsvrpwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearNewsvrpwd() {
                this.newsvrpwd_ = modRequest.getDefaultInstance().getNewsvrpwd();
                this.onChanged();
                return this;
            }

            public Builder setNewsvrpwdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    checkByteStringIsUtf8(value);
                    this.newsvrpwd_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getCertid() {
                Object ref = this.certid_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.certid_ = s;
                    return s;
                }
            }

            public ByteString getCertidBytes() {
                Object ref = this.certid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.certid_ = b;
                    return b;
                }
                else {
                    return (ByteString)ref;
                }
            }

            public Builder setCertid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.certid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCertid() {
                this.certid_ = modRequest.getDefaultInstance().getCertid();
                this.onChanged();
                return this;
            }

            public Builder setCertidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    checkByteStringIsUtf8(value);
                    this.certid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPREAUTHCODE() {
                Object ref = this.preauthCode_;
                if (ref instanceof String) {
                    return (String)ref;
                }
                else {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.preauthCode_ = s;
                    return s;
                }
            }

            public ByteString getPREAUTHCODEBytes() {
                Object ref = this.preauthCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.preauthCode_ = b;
                    return b;
                }
                else {
                    return (ByteString)ref;
                }
            }

            public Builder setPREAUTHCODE(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.preauthCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPREAUTHCODE() {
                this.preauthCode_ = modRequest.getDefaultInstance().getPREAUTHCODE();
                this.onChanged();
                return this;
            }

            public Builder setPREAUTHCODEBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    checkByteStringIsUtf8(value);
                    this.preauthCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ByteString getVERIFYCODE() {
                return this.verifyCode_;
            }

            public Builder setVERIFYCODE(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.verifyCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearVERIFYCODE() {
                this.verifyCode_ = modRequest.getDefaultInstance().getVERIFYCODE();
                this.onChanged();
                return this;
            }

            public ByteString getTOTARGET() {
                return this.toTarget_;
            }

            public Builder setTOTARGET(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                else {
                    this.toTarget_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTOTARGET() {
                this.toTarget_ = modRequest.getDefaultInstance().getTOTARGET();
                this.onChanged();
                return this;
            }

            public int getChannelid() {
                return this.channelId_;
            }

            public Builder setChannelid(int value) {
                this.channelId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearChannelid() {
                this.channelId_ = 0;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
