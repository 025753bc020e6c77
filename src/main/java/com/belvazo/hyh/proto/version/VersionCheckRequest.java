/*
 * Defines an immutable protobuf message of five unsigned 32-bit integers, its mutable Builder, and
 * the static parsing entry points. Incoming bytes go through the parseFrom overloads to PARSER,
 * whose parsePartialFrom runs the stream-reading constructor. Outgoing bytes come from writeTo,
 * and getSerializedSize must mirror it field for field. Builders come from newBuilder or
 * toBuilder, are filled with setters or mergeRequest, and become messages through buildPartial,
 * which copies each field across. A zero value in any field counts as absent, so it is neither
 * written nor merged.
 */
package com.belvazo.hyh.proto.version;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Messages are created either by a Builder or by the parsing constructor, and the public API
 * offers no setters on the message itself.
 */
public final class VersionCheckRequest extends
        GeneratedMessage implements
        VersionCheckRequestOrBuilder {
    // Use VersionCheckRequest.newBuilder() to construct.
    private VersionCheckRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }
    /**
     * Zero-filled constructor behind DEFAULT_INSTANCE; the parsing constructor also calls it
     * through this(), so any field missing from the input stays zero.
     */
    private VersionCheckRequest() {
        callSequence_ = 0;
        callVersion_ = 0;
        appversion_ = 0;
        appupdatetype_ = 0;
        channelid_ = 0;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        // No unknown fields are kept, because tags not matched in the parsing constructor are
        // skipped, so this returns the shared empty set.
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    private VersionCheckRequest(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            boolean done = false;
            // Each tag is the field number shifted left three bits and OR'd with the wire type, so
            // field 3 as a varint (type 0) arrives as 3<<3|0 = 24.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the stream, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags for any other field number or wire type are skipped and dropped.
                        // For example, field 1 sent length-delimited arrives as tag 10 and lands
                        // here. skipField returns false on an end-group tag, which also stops
                        // reading.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // readUInt32 decodes the varint into a Java int, so wire values above
                        // 2147483647 come back negative (4294967295 becomes -1). If the same tag
                        // repeats, the later value overwrites the earlier one.
                        callSequence_ = input.readUInt32();
                        break;
                    }
                    case 16: {

                        callVersion_ = input.readUInt32();
                        break;
                    }
                    case 24: {

                        appversion_ = input.readUInt32();
                        break;
                    }
                    case 32: {

                        appupdatetype_ = input.readUInt32();
                        break;
                    }
                    case 40: {

                        channelid_ = input.readUInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Wraps the parse error in an unchecked exception that carries the partly filled
            // message, which lets callers keep the fields read so far.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O errors are first turned into InvalidProtocolBufferException, so PARSER's
            // unwrapping treats both kinds of failure the same way.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs whether parsing succeeds or fails, before the constructor returns or throws.
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return VersionProto.descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The shared accessor table is initialized on first use with both this class and Builder,
        // and reflection-based field access depends on it.
        return VersionProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VersionCheckRequest.class, Builder.class);
    }

    /**
     * Field numbers line up with the varint tags in the parsing constructor as number times 8, so
     * field 1 is tag 8 and field 5 is tag 40.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    /**
     * <code>optional uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
        return callSequence_;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    /**
     * <code>optional uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
        return callVersion_;
    }

    public static final int APPVERSION_FIELD_NUMBER = 3;
    private int appversion_;
    /**
     * <code>optional uint32 appversion = 3;</code>
     */
    public int getAppversion() {
        return appversion_;
    }

    public static final int APPUPDATETYPE_FIELD_NUMBER = 4;
    private int appupdatetype_;
    /**
     * <code>optional uint32 appupdatetype = 4;</code>
     */
    public int getAppupdatetype() {
        return appupdatetype_;
    }

    public static final int CHANNELID_FIELD_NUMBER = 5;
    private int channelid_;
    /**
     * <code>optional uint32 channelid = 5;</code>
     */
    public int getChannelid() {
        return channelid_;
    }

    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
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

    /**
     * Zero-valued fields are skipped, so a message whose fields are all zero writes no bytes. The
     * conditions must stay identical to those in getSerializedSize.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (callSequence_ != 0) {
            output.writeUInt32(1, callSequence_);
        }
        if (callVersion_ != 0) {
            output.writeUInt32(2, callVersion_);
        }
        if (appversion_ != 0) {
            output.writeUInt32(3, appversion_);
        }
        if (appupdatetype_ != 0) {
            output.writeUInt32(4, appupdatetype_);
        }
        if (channelid_ != 0) {
            output.writeUInt32(5, channelid_);
        }
    }

    /**
     * Computed once and cached in memoizedSize, where -1 means not yet computed; the cache stays
     * valid because a built message's fields are not reassigned.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (callSequence_ != 0) {
            // Each term is one tag byte plus the varint length of the value. callSequence_ = 300
            // gives 1 + 2 = 3 bytes. A negative int, meaning a uint32 above 2147483647, takes a
            // five-byte varint, so 6 bytes in all.
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, callSequence_);
        }
        if (callVersion_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(2, callVersion_);
        }
        if (appversion_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(3, appversion_);
        }
        if (appupdatetype_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(4, appupdatetype_);
        }
        if (channelid_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(5, channelid_);
        }
        memoizedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER, so malformed input
     * surfaces as the InvalidProtocolBufferException thrown by parsePartialFrom.
     */
    public static VersionCheckRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VersionCheckRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VersionCheckRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VersionCheckRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VersionCheckRequest parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static VersionCheckRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, which lets several messages follow
     * one another in a single stream.
     */
    public static VersionCheckRequest parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static VersionCheckRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VersionCheckRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static VersionCheckRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE is the receiver, so toBuilder takes its first branch and returns an
        // empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VersionCheckRequest prototype) {
        // mergeRequest copies only the prototype's non-zero fields, which on a fresh all-zero
        // builder reproduces the prototype's values.
        return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
    }
    public Builder toBuilder() {
        // The default instance holds only zeros, so an empty builder matches it. Any other message
        // is copied in through mergeRequest, where its zero fields leave the builder's zeros
        // unchanged.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeRequest(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            VersionCheckRequestOrBuilder {
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VersionProto.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VersionCheckRequest.class, Builder.class);
        }

        // Construct using com.belvazo.hyh.proto.version.VersionCheckRequest.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets all five fields to zero, so a following buildPartial yields a message with the
         * same values as the default instance.
         */
        public Builder clear() {
            super.clear();
            callSequence_ = 0;

            callVersion_ = 0;

            appversion_ = 0;

            appupdatetype_ = 0;

            channelid_ = 0;

            return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return VersionProto.descriptor;
        }

        public VersionCheckRequest getDefaultInstanceForType() {
            return VersionCheckRequest.getDefaultInstance();
        }

        /**
         * The isInitialized check on the result always passes here because the message has no
         * required fields, so build never throws this exception.
         */
        public VersionCheckRequest build() {
            VersionCheckRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public VersionCheckRequest buildPartial() {
            // Copies the builder's current values into a new message; the fields are primitive
            // ints, so later setter calls on this builder do not touch the returned object.
            VersionCheckRequest result = new VersionCheckRequest(this);
            result.callSequence_ = callSequence_;
            result.callVersion_ = callVersion_;
            result.appversion_ = appversion_;
            result.appupdatetype_ = appupdatetype_;
            result.channelid_ = channelid_;
            onBuilt();
            return result;
        }

        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Other message types fall back to the superclass's descriptor-based merge.
            if (other instanceof VersionCheckRequest) {
                return mergeRequest((VersionCheckRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeRequest(VersionCheckRequest other) {
            // Only the exact default-instance object is skipped; a different message with all zero
            // fields still runs the checks and calls onChanged. Non-zero fields overwrite and zero
            // fields are ignored, so merging {CALLVERSION=0, channelid=9} into a builder holding
            // CALLVERSION=7 keeps 7 and sets channelid to 9.
            if (other == VersionCheckRequest.getDefaultInstance()) return this;
            if (other.getCALLSEQUENCE() != 0) {
                setCallSequence(other.getCALLSEQUENCE());
            }
            if (other.getCALLVERSION() != 0) {
                setCallVersion(other.getCALLVERSION());
            }
            if (other.getAppversion() != 0) {
                setAppVersion(other.getAppversion());
            }
            if (other.getAppupdatetype() != 0) {
                setAppUpdateType(other.getAppupdatetype());
            }
            if (other.getChannelid() != 0) {
                setChannelId(other.getChannelid());
            }
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // If parsing fails, the partly read message is still merged in the finally block
            // before the exception is rethrown, so fields read before the error remain in this
            // builder.
            VersionCheckRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (VersionCheckRequest) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeRequest(parsedMessage);
                }
            }
            return this;
        }

        private int callSequence_ ;
        /**
         * <code>optional uint32 CALLSEQUENCE = 1;</code>
         */
        public int getCALLSEQUENCE() {
            return callSequence_;
        }
        /**
         * <code>optional uint32 CALLSEQUENCE = 1;</code>
         */
        public Builder setCallSequence(int value) {
            
            // Any int is accepted, and negatives stand for uint32 values above 2147483647. Setting
            // 0 makes the field count as absent for writeTo, getSerializedSize and mergeRequest.
            callSequence_ = value;
            onChanged();
            return this;
        }

        private int callVersion_ ;
        /**
         * <code>optional uint32 CALLVERSION = 2;</code>
         */
        public int getCALLVERSION() {
            return callVersion_;
        }
        /**
         * <code>optional uint32 CALLVERSION = 2;</code>
         */
        public Builder setCallVersion(int value) {
            
            // Same rules as setCallSequence: any int is stored, and 0 means absent on the wire and
            // in merges.
            callVersion_ = value;
            onChanged();
            return this;
        }

        private int appversion_ ;
        /**
         * <code>optional uint32 appversion = 3;</code>
         */
        public int getAppversion() {
            return appversion_;
        }
        /**
         * <code>optional uint32 appversion = 3;</code>
         */
        public Builder setAppVersion(int value) {
            
            // Same rules as the other setters: 0 leaves the field out of serialization and merges.
            appversion_ = value;
            onChanged();
            return this;
        }

        private int appupdatetype_ ;
        /**
         * <code>optional uint32 appupdatetype = 4;</code>
         */
        public int getAppupdatetype() {
            return appupdatetype_;
        }
        /**
         * <code>optional uint32 appupdatetype = 4;</code>
         */
        public Builder setAppUpdateType(int value) {
            
            // Same rules as the other setters, where negative values represent uint32 values above
            // 2147483647.
            appupdatetype_ = value;
            onChanged();
            return this;
        }

        private int channelid_ ;
        /**
         * <code>optional uint32 channelid = 5;</code>
         */
        public int getChannelid() {
            return channelid_;
        }
        /**
         * <code>optional uint32 channelid = 5;</code>
         */
        public Builder setChannelId(int value) {
            
            // Same rules as the other setters; a stored 0 is neither written nor merged.
            channelid_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder keeps no unknown fields, so the given set is ignored and the builder is
         * returned unchanged, matching the message's getUnknownFields.
         */
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Likewise ignored, so unknown data from another message is never carried into a build.
         */
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return this;
        }
    }

    private static final VersionCheckRequest DEFAULT_INSTANCE;
    static {
        // Built with the zero-filled constructor. toBuilder and mergeRequest compare against this
        // exact object by identity.
        DEFAULT_INSTANCE = new VersionCheckRequest();
    }

    public static VersionCheckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<VersionCheckRequest>
            PARSER = new AbstractParser<VersionCheckRequest>() {
        // Rethrows the InvalidProtocolBufferException cause together with its unfinished message,
        // which Builder.mergeFrom reads after a failure. Any other runtime exception passes
        // through unchanged.
        public VersionCheckRequest parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            try {
                return new VersionCheckRequest(input, extensionRegistry);
            } catch (RuntimeException e) {
                // The constructor wraps parse errors; unwrap them here
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
        }
    };

    public static com.google.protobuf.Parser<VersionCheckRequest> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<VersionCheckRequest> getParserForType() {
        return PARSER;
    }

    public VersionCheckRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
