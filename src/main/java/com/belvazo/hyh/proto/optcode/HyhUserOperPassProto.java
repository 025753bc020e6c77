/*
 * Defines three protobuf message types, qryUserOperRequest, qryUserOperResponse and
 * modifyUserOperRequest, each an immutable value with a mutable nested Builder, plus the file
 * descriptor the protobuf runtime uses to reflect over them. Data reaches a message either through
 * a Builder, whose buildPartial copies its fields into a new instance, or through a type's PARSER,
 * which runs a private constructor that reads tagged fields from a CodedInputStream. writeTo and
 * getSerializedSize emit only fields holding a non-zero number or a non-empty string or byte
 * value, so a zero and an absent field look the same on the wire. The outer class's static block
 * builds the descriptors and accessor tables that the nested types read through its static fields,
 * so it must finish before reflection is used. String fields are held as either String or
 * ByteString and switched lazily between the two on access.
 */
package com.belvazo.hyh.proto.optcode;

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

/**
 * Holds the three message classes together with the shared descriptor and accessor-table fields
 * that their getDescriptor and internalGetFieldAccessorTable methods read.
 */
public final class HyhUserOperPassProto {

    /**
     * Each of the three OrBuilder interfaces adds nothing to MessageOrBuilder, so code that needs
     * the typed getters must hold the concrete message or Builder type rather than this interface.
     */
    public interface qryUserOperRequestOrBuilder
            extends MessageOrBuilder {
    }

    public interface qryUserOperResponseOrBuilder
            extends MessageOrBuilder {
    }

    public interface modifyUserOperRequestOrBuilder
            extends MessageOrBuilder {
    }

    /**
     * Immutable message with three uint32 fields numbered 1 to 3; once built or parsed its fields
     * never change, which lets getSerializedSize and isInitialized cache their results.
     */
    public static final class qryUserOperRequest extends GeneratedMessage
            implements qryUserOperRequestOrBuilder {
        /**
         * Field numbers combine with the wire type to form the tags in the parsing switch: tag =
         * number << 3 | 0 for varints, so fields 1, 2 and 3 arrive as tags 8, 16 and 24.
         */
        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        public static final int CALLVERSION_FIELD_NUMBER = 2;
        public static final int OPERPASSINFOTYPE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * All-zero instance shared by every caller; toBuilder and mergeRequest compare against it
         * by identity to skip needless copying.
         */
        private static final qryUserOperRequest DEFAULT_INSTANCE;
        private static final Parser<qryUserOperRequest> PARSER;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means true; nothing in this
         * class assigns 0, so the false branch is never taken.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Java ints carrying uint32 values: readUInt32 returns the raw 32 bits, so a wire value
         * above 2147483647 reads back as a negative int and is written back unchanged by
         * writeUInt32.
         */
        private int callSequence_;
        private int callVersion_;
        private int operpassinfotype_;

        static {
            // Parser used by every static parse method and by Builder.mergeFrom; it runs the
            // parsing constructor and turns the RuntimeException that constructor throws back into
            // the checked InvalidProtocolBufferException, which carries the partly filled message.
            PARSER = new AbstractParser<qryUserOperRequest>() {
                public qryUserOperRequest parsePartialFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    try {
                        return new qryUserOperRequest(input, extensionRegistry);
                    } catch (RuntimeException e) {
                        // the parsing constructor wraps protocol errors
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    }
                }
            };
            // Built with the no-argument constructor, so every field is zero; getDefaultInstance,
            // newBuilder and the identity checks in toBuilder and mergeRequest all rely on this
            // single object.
            DEFAULT_INSTANCE = new qryUserOperRequest();
        }

        /**
         * Used only by Builder.buildPartial, which assigns the three fields right after this
         * constructor returns.
         */
        private qryUserOperRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every field to its proto3 default of zero; the parsing constructor calls this first
         * so fields missing from the input stay zero.
         */
        private qryUserOperRequest() {
            callSequence_ = 0;
            callVersion_ = 0;
            operpassinfotype_ = 0;
        }

        /**
         * Reads fields until readTag returns 0 at end of input or skipField reports an end-group
         * tag; a field seen twice keeps its last value, and tags this type does not know are
         * skipped and not stored.
         */
        private qryUserOperRequest(CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type, for example 8 is field 1 with wire
                    // type 0 (varint).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Example: input bytes 08 96 01 give tag 8 and the varint 150, so
                            // callSequence_ becomes 150.
                            this.callSequence_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            this.callVersion_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            this.operpassinfotype_ = input.readUInt32();
                            break;
                        }
                        default: {
                            // skipField consumes the unknown field's payload and returns false
                            // only for an end-group tag, which ends this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Wraps the checked exception so it can leave the constructor; the message
                // attached is this partly filled instance, letting PARSER and Builder.mergeFrom
                // keep the fields read before the failure.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Any other I/O failure is turned into an InvalidProtocolBufferException with the
                // same message, so callers see a single failure type.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike, so the instance handed out through the
                // exception is finished the same way as a normal result.
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Reads a static field of the outer class, so the first call forces the outer static block
         * to build the file descriptor.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return HyhUserOperPassProto.qryUserOperRequestDescriptor;
        }

        public static qryUserOperRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<qryUserOperRequest> parser() {
            return PARSER;
        }

        /**
         * All parseFrom overloads delegate to PARSER; the ExtensionRegistryLite variants pass the
         * registry through, but this type declares no extensions.
         */
        public static qryUserOperRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryUserOperRequest parseFrom(ByteString data,
                                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryUserOperRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryUserOperRequest parseFrom(byte[] data,
                                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryUserOperRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryUserOperRequest parseFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as one message; as the
         * protobuf parser does, it returns null when the stream is already at its end.
         */
        public static qryUserOperRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static qryUserOperRequest parseDelimitedFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static qryUserOperRequest parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryUserOperRequest parseFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * DEFAULT_INSTANCE.toBuilder takes the identity branch and returns a fresh Builder whose
         * fields are all zero.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty Builder and copies only the non-zero fields of prototype into it
         * through mergeRequest.
         */
        public static Builder newBuilder(qryUserOperRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
        }

        /**
         * Creates a Builder tied to a parent so the parent is notified through onChanged when this
         * builder is edited.
         */
        protected Builder newBuilderWithParent(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns the empty shared set regardless of input: the parsing constructor skips unknown
         * tags instead of collecting them, so parsing and re-serializing drops them.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
         * first use, so descriptor-based reflection can call the typed accessors.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HyhUserOperPassProto.qryUserOperRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            qryUserOperRequest.class, Builder.class);
        }

        /**
         * Returns 0 both when field 1 was absent and when it was sent as 0, since proto3 cannot
         * tell the two apart.
         */
        public int getCALLSEQUENCE() {
            return callSequence_;
        }

        public int getCALLVERSION() {
            return callVersion_;
        }

        public int getOperpassinfotype() {
            return operpassinfotype_;
        }

        /**
         * No field is required, so the check only stores 1 in the cache and returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and skips any field equal to 0; the conditions
         * must match getSerializedSize so the announced size equals the bytes written.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (operpassinfotype_ != 0) {
                output.writeUInt32(3, operpassinfotype_);
            }
        }

        /**
         * memoizedSize is inherited with -1 meaning not yet computed. Example: callSequence_ 150,
         * callVersion_ 0, operpassinfotype_ 1 gives 1 tag + 2 varint bytes, nothing, then 1 + 1,
         * so 5 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, callVersion_);
            }
            if (operpassinfotype_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, operpassinfotype_);
            }
            memoizedSize = size;
            return size;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance needs nothing copied, so it gets a bare Builder; any other instance
         * has its non-zero fields merged into a new one.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeRequest(this);
        }

        protected Message.Builder newBuilderForType(
                BuilderParent parent) {
            return newBuilderWithParent(parent);
        }

        public qryUserOperRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<qryUserOperRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of qryUserOperRequest holding its own copies of the three ints, so
         * editing the builder after build never changes a message already built.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements qryUserOperRequestOrBuilder {
            private int callSequence_;
            private int callVersion_;
            private int operpassinfotype_;

            /**
             * Private so builders come only from newBuilder, toBuilder or a parent through
             * newBuilderWithParent.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhUserOperPassProto.qryUserOperRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                qryUserOperRequest.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * super.clear resets the base builder state first; the three fields are then set back
             * to zero, matching a freshly created builder.
             */
            public Builder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                operpassinfotype_ = 0;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HyhUserOperPassProto.qryUserOperRequestDescriptor;
            }

            public qryUserOperRequest getDefaultInstanceForType() {
                return qryUserOperRequest.getDefaultInstance();
            }

            /**
             * Builds through buildPartial; since isInitialized always returns true here, the
             * exception branch is not reached.
             */
            public qryUserOperRequest build() {
                qryUserOperRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new message and calls onBuilt to notify any parent; the
             * builder stays usable, and later edits go only to the builder.
             */
            public qryUserOperRequest buildPartial() {
                qryUserOperRequest result = new qryUserOperRequest(this);
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.operpassinfotype_ = operpassinfotype_;
                onBuilt();
                return result;
            }

            /**
             * Takes the typed path when other is a qryUserOperRequest; any other message goes to
             * the base class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof qryUserOperRequest) {
                    return mergeRequest((qryUserOperRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rule: only non-zero fields of other overwrite this builder, so a zero
             * cannot clear a value. Example: builder callVersion 5, other callVersion 0 keeps 5,
             * while other callVersion 7 sets 7.
             */
            public Builder mergeRequest(qryUserOperRequest other) {
                if (other == qryUserOperRequest.getDefaultInstance()) return this;
                if (other.getCALLSEQUENCE() != 0) {
                    setCallSequence(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCallVersion(other.getCALLVERSION());
                }
                if (other.getOperpassinfotype() != 0) {
                    setOperpassinfotype(other.getOperpassinfotype());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever was read even when parsing fails: the finally block applies the
             * unfinished message from the exception before it propagates, so the builder can hold
             * fields read before the error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                qryUserOperRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (qryUserOperRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeRequest(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Accepts any int; setting 0 makes writeTo omit the field and mergeRequest treat it as
             * absent.
             */
            public Builder setCallSequence(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }

            public Builder setCallVersion(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }

            public Builder setOperpassinfotype(int value) {

                operpassinfotype_ = value;
                onChanged();
                return this;
            }

            /**
             * Ignores the given set and returns this builder, in line with messages of this type
             * reporting no unknown fields.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Immutable message with three uint32 fields numbered 1 to 3 and one UTF-8 string field,
     * operpasswd, numbered 4; it is parsed, built and serialized the same way as
     * qryUserOperRequest.
     */
    public static final class qryUserOperResponse extends GeneratedMessage
            implements qryUserOperResponseOrBuilder {
        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        public static final int CALLVERSION_FIELD_NUMBER = 2;
        public static final int SWITCHSTATUS_FIELD_NUMBER = 3;
        public static final int OPERPASSWD_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final qryUserOperResponse DEFAULT_INSTANCE;
        private static final Parser<qryUserOperResponse> PARSER;
        private byte memoizedIsInitialized = -1;
        private int callSequence_;
        private int callVersion_;
        private int switchstatus_;
        /**
         * Holds either a String or a ByteString for the same text; the two getters below swap the
         * stored form, and volatile makes the swapped reference visible to other threads without
         * locking.
         */
        private volatile Object operpasswd_;

        static {
            PARSER = new AbstractParser<qryUserOperResponse>() {
                public qryUserOperResponse parsePartialFrom(CodedInputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    try {
                        return new qryUserOperResponse(input, extensionRegistry);
                    } catch (RuntimeException e) {
                        // the parsing constructor wraps protocol errors
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    }
                }
            };
            // Default instance with zero numbers and an empty string, used for identity checks in
            // toBuilder and mergeResponse.
            DEFAULT_INSTANCE = new qryUserOperResponse();
        }

        private qryUserOperResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private qryUserOperResponse() {
            callSequence_ = 0;
            callVersion_ = 0;
            switchstatus_ = 0;
            // Starts as the empty String, the proto3 default that writeTo skips.
            operpasswd_ = "";
        }

        /**
         * Same read loop as qryUserOperRequest, with a fourth case for the string field; a
         * repeated operpasswd keeps the last occurrence.
         */
        private qryUserOperResponse(CodedInputStream input,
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
                        case 8: {
                            this.callSequence_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            this.callVersion_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            this.switchstatus_ = input.readUInt32();
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2 (length-delimited);
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, which the catch below wraps with the partial message.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            this.operpasswd_ = s;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled instance so the parser and Builder.mergeFrom can
                // still reach the fields read so far.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HyhUserOperPassProto.qryUserOperResponseDescriptor;
        }

        public static qryUserOperResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<qryUserOperResponse> parser() {
            return PARSER;
        }

        /**
         * As in qryUserOperRequest, every parse overload hands its input to PARSER.
         */
        public static qryUserOperResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryUserOperResponse parseFrom(ByteString data,
                                                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryUserOperResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static qryUserOperResponse parseFrom(byte[] data,
                                                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static qryUserOperResponse parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryUserOperResponse parseFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static qryUserOperResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static qryUserOperResponse parseDelimitedFrom(InputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static qryUserOperResponse parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static qryUserOperResponse parseFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(qryUserOperResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
        }

        protected Builder newBuilderWithParent(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Always the empty shared set, because unknown tags are skipped during parsing rather than
         * collected.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HyhUserOperPassProto.qryUserOperResponseFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            qryUserOperResponse.class, Builder.class);
        }

        public int getCALLSEQUENCE() {
            return callSequence_;
        }

        public int getCALLVERSION() {
            return callVersion_;
        }

        public int getSwitchstatus() {
            return switchstatus_;
        }

        /**
         * If the field still holds the raw bytes, decodes them as UTF-8 once and stores the
         * String, so later calls return without decoding.
         */
        public String getOperpasswd() {
            Object ref = operpasswd_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                operpasswd_ = s;
                return s;
            }
        }

        /**
         * The reverse of getOperpasswd: encodes a stored String as UTF-8 once and keeps the
         * ByteString, which writeTo and getSerializedSize then reuse.
         */
        public ByteString
        getOperpasswdBytes() {
            Object ref = operpasswd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                operpasswd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * The getOperpasswdBytes call both tests for an empty string and leaves operpasswd_ as a
         * ByteString, so writeString, which accepts either form, writes ready-made bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (switchstatus_ != 0) {
                output.writeUInt32(3, switchstatus_);
            }
            if (!getOperpasswdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, operpasswd_);
            }
        }

        /**
         * Cached after the first call. Example: only operpasswd set to "abc" gives 1 tag byte + 1
         * length byte + 3 data bytes, so 5.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, callVersion_);
            }
            if (switchstatus_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, switchstatus_);
            }
            if (!getOperpasswdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(4, operpasswd_);
            }
            memoizedSize = size;
            return size;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * As in the request type: a bare Builder for the default instance, otherwise a new Builder
         * with this message's non-default fields merged in.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeResponse(this);
        }

        protected Message.Builder newBuilderForType(
                BuilderParent parent) {
            return newBuilderWithParent(parent);
        }

        public qryUserOperResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<qryUserOperResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of qryUserOperResponse; its operpasswd_ starts as the empty String
         * and may hold a String or a ByteString copied from another message.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements qryUserOperResponseOrBuilder {
            private int callSequence_;
            private int callVersion_;
            private int switchstatus_;
            private Object operpasswd_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhUserOperPassProto.qryUserOperResponseFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                qryUserOperResponse.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets base state, then every field to its default, including the empty string.
             */
            public Builder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                switchstatus_ = 0;

                operpasswd_ = "";

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HyhUserOperPassProto.qryUserOperResponseDescriptor;
            }

            public qryUserOperResponse getDefaultInstanceForType() {
                return qryUserOperResponse.getDefaultInstance();
            }

            public qryUserOperResponse build() {
                qryUserOperResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the operpasswd_ reference as is; both String and ByteString are immutable, so
             * the builder and the message can share it.
             */
            public qryUserOperResponse buildPartial() {
                qryUserOperResponse result = new qryUserOperResponse(this);
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.switchstatus_ = switchstatus_;
                result.operpasswd_ = operpasswd_;
                onBuilt();
                return result;
            }

            /**
             * Typed merge for the same message class; anything else goes through the base class's
             * descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof qryUserOperResponse) {
                    return mergeResponse((qryUserOperResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only numbers that are non-zero and a string that is non-empty, so a default
             * value in other never clears what the builder holds.
             */
            public Builder mergeResponse(qryUserOperResponse other) {
                if (other == qryUserOperResponse.getDefaultInstance()) return this;
                if (other.getCALLSEQUENCE() != 0) {
                    setCallSequence(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCallVersion(other.getCALLVERSION());
                }
                if (other.getSwitchstatus() != 0) {
                    setSwitchstatus(other.getSwitchstatus());
                }
                // Reading other's text may switch other's stored form to String as a side effect;
                // the raw field is then copied, keeping whichever form it now has.
                if (!other.getOperpasswd().isEmpty()) {
                    operpasswd_ = other.operpasswd_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse failure the partial message is merged in the finally block before the
             * exception leaves, so fields read before the error remain in the builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                qryUserOperResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (qryUserOperResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeResponse(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setCallSequence(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }

            public Builder setCallVersion(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Any int is accepted; 0 is the value writeTo omits.
             */
            public Builder setSwitchstatus(int value) {

                switchstatus_ = value;
                onChanged();
                return this;
            }

            /**
             * Discards the given set and returns this builder, consistent with getUnknownFields on
             * the message always being empty.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Immutable message with three uint32 fields numbered 1 to 3, two UTF-8 string fields numbered
     * 4 and 5, and one raw bytes field numbered 6.
     */
    public static final class modifyUserOperRequest extends GeneratedMessage
            implements modifyUserOperRequestOrBuilder {
        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        public static final int CALLVERSION_FIELD_NUMBER = 2;
        public static final int SWITCHSTATUS_FIELD_NUMBER = 3;
        public static final int OPERPASSWD_FIELD_NUMBER = 4;
        public static final int PREAUTHCODE_FIELD_NUMBER = 5;
        public static final int VERIFYCODE_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        private static final modifyUserOperRequest DEFAULT_INSTANCE;
        private static final Parser<modifyUserOperRequest> PARSER;
        private byte memoizedIsInitialized = -1;
        private int callSequence_;
        private int callVersion_;
        private int switchstatus_;
        /**
         * Like operpasswd_, preauthcode_ below holds a String or a ByteString and is swapped
         * lazily by its getters; volatile publishes the swap across threads.
         */
        private volatile Object operpasswd_;
        private volatile Object preauthcode_;
        /**
         * Always a ByteString, so it needs no lazy conversion and no volatile.
         */
        private ByteString verifycode_;

        static {
            PARSER = new AbstractParser<modifyUserOperRequest>() {
                public modifyUserOperRequest parsePartialFrom(CodedInputStream input,
                                                              ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    try {
                        return new modifyUserOperRequest(input, extensionRegistry);
                    } catch (RuntimeException e) {
                        // the parsing constructor wraps protocol errors
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    }
                }
            };
            DEFAULT_INSTANCE = new modifyUserOperRequest();
        }

        private modifyUserOperRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults are zero for the numbers, the empty String for both text fields and
         * ByteString.EMPTY for the bytes field; writeTo skips all of these.
         */
        private modifyUserOperRequest() {
            callSequence_ = 0;
            callVersion_ = 0;
            switchstatus_ = 0;
            operpasswd_ = "";
            preauthcode_ = "";
            verifycode_ = ByteString.EMPTY;
        }

        /**
         * Same read loop as the other two types, extended to tags 34, 42 and 50; each repeated
         * field keeps its last occurrence and unknown tags are skipped.
         */
        private modifyUserOperRequest(CodedInputStream input,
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
                        case 8: {
                            this.callSequence_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            this.callVersion_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            this.switchstatus_ = input.readUInt32();
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            this.operpasswd_ = s;
                            break;
                        }
                        // Tag 42 is field 5 with wire type 2; invalid UTF-8 raises
                        // InvalidProtocolBufferException just as for field 4.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            this.preauthcode_ = s;
                            break;
                        }
                        // Tag 50 is field 6 with wire type 2; readBytes keeps the payload as raw
                        // bytes with no UTF-8 check, unlike the two string cases above.
                        case 50: {

                            this.verifycode_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partly filled instance out of the constructor so the parser can
                // unwrap it and Builder.mergeFrom can merge it.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HyhUserOperPassProto.modifyUserOperRequestDescriptor;
        }

        public static modifyUserOperRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<modifyUserOperRequest> parser() {
            return PARSER;
        }

        /**
         * All parse entry points for this type delegate to PARSER, which reports failures as
         * InvalidProtocolBufferException.
         */
        public static modifyUserOperRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static modifyUserOperRequest parseFrom(ByteString data,
                                                      ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static modifyUserOperRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static modifyUserOperRequest parseFrom(byte[] data,
                                                      ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static modifyUserOperRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static modifyUserOperRequest parseFrom(InputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static modifyUserOperRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static modifyUserOperRequest parseDelimitedFrom(InputStream input,
                                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static modifyUserOperRequest parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static modifyUserOperRequest parseFrom(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Produces a fresh Builder and merges the non-default fields of prototype into it.
         */
        public static Builder newBuilder(modifyUserOperRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
        }

        protected Builder newBuilderWithParent(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns the empty shared set; unknown tags seen while parsing are not kept.
         */
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HyhUserOperPassProto.modifyUserOperRequestFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            modifyUserOperRequest.class, Builder.class);
        }

        public int getCALLSEQUENCE() {
            return callSequence_;
        }

        public int getCALLVERSION() {
            return callVersion_;
        }

        public int getSwitchstatus() {
            return switchstatus_;
        }

        /**
         * Decodes stored raw bytes as UTF-8 at most once, then keeps the String for later calls.
         */
        public String getOperpasswd() {
            Object ref = operpasswd_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                operpasswd_ = s;
                return s;
            }
        }

        /**
         * Encodes a stored String as UTF-8 at most once and keeps the ByteString for serialization
         * to reuse.
         */
        public ByteString
        getOperpasswdBytes() {
            Object ref = operpasswd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                operpasswd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy conversion as getOperpasswd, applied to field 5.
         */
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

        /**
         * Same lazy encoding as getOperpasswdBytes, applied to field 5; writeTo and
         * getSerializedSize call it to test for emptiness.
         */
        public ByteString
        getPREAUTHCODEBytes() {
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

        /**
         * Returns the stored ByteString itself; ByteString is immutable, so callers cannot change
         * the message through it.
         */
        public ByteString getVERIFYCODE() {
            return verifycode_;
        }

        /**
         * No field is required, so this stores 1 and returns true on the first call and returns
         * the cached true afterwards.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 6 in order, each only when non-zero or non-empty; the same conditions
         * in getSerializedSize keep the size and the written bytes equal.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (callSequence_ != 0) {
                output.writeUInt32(1, callSequence_);
            }
            if (callVersion_ != 0) {
                output.writeUInt32(2, callVersion_);
            }
            if (switchstatus_ != 0) {
                output.writeUInt32(3, switchstatus_);
            }
            if (!getOperpasswdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 4, operpasswd_);
            }
            if (!getPREAUTHCODEBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 5, preauthcode_);
            }
            if (!verifycode_.isEmpty()) {
                output.writeBytes(6, verifycode_);
            }
        }

        /**
         * Example: only verifycode set to 4 bytes gives 1 tag byte + 1 length byte + 4 data bytes,
         * so 6; with switchstatus 2 added the total becomes 8.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (callSequence_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, callSequence_);
            }
            if (callVersion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, callVersion_);
            }
            if (switchstatus_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, switchstatus_);
            }
            if (!getOperpasswdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(4, operpasswd_);
            }
            if (!getPREAUTHCODEBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(5, preauthcode_);
            }
            if (!verifycode_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(6, verifycode_);
            }
            memoizedSize = size;
            return size;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets a bare Builder; any other message has its non-default fields
         * merged into a new one.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeRequest(this);
        }

        protected Message.Builder newBuilderForType(
                BuilderParent parent) {
            return newBuilderWithParent(parent);
        }

        public modifyUserOperRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<modifyUserOperRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of modifyUserOperRequest with all six fields; strings start empty
         * and verifycode starts as ByteString.EMPTY.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements modifyUserOperRequestOrBuilder {
            private int callSequence_;
            private int callVersion_;
            private int switchstatus_;
            private Object operpasswd_ = "";
            private Object preauthcode_ = "";
            private ByteString verifycode_ = ByteString.EMPTY;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhUserOperPassProto.modifyUserOperRequestFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                modifyUserOperRequest.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * After the base reset, every field returns to the same default that the message's
             * no-argument constructor uses.
             */
            public Builder clear() {
                super.clear();
                callSequence_ = 0;

                callVersion_ = 0;

                switchstatus_ = 0;

                operpasswd_ = "";

                preauthcode_ = "";

                verifycode_ = ByteString.EMPTY;

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HyhUserOperPassProto.modifyUserOperRequestDescriptor;
            }

            public modifyUserOperRequest getDefaultInstanceForType() {
                return modifyUserOperRequest.getDefaultInstance();
            }

            public modifyUserOperRequest build() {
                modifyUserOperRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all six fields by value or by reference to immutable objects, calls onBuilt,
             * and leaves the builder usable for further edits.
             */
            public modifyUserOperRequest buildPartial() {
                modifyUserOperRequest result = new modifyUserOperRequest(this);
                result.callSequence_ = callSequence_;
                result.callVersion_ = callVersion_;
                result.switchstatus_ = switchstatus_;
                result.operpasswd_ = operpasswd_;
                result.preauthcode_ = preauthcode_;
                result.verifycode_ = verifycode_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof modifyUserOperRequest) {
                    return mergeRequest((modifyUserOperRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Numbers are copied only when non-zero and strings only when non-empty, so merging a
             * message that lacks a field keeps the builder's value.
             */
            public Builder mergeRequest(modifyUserOperRequest other) {
                if (other == modifyUserOperRequest.getDefaultInstance()) return this;
                if (other.getCALLSEQUENCE() != 0) {
                    setCallSequence(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCallVersion(other.getCALLVERSION());
                }
                if (other.getSwitchstatus() != 0) {
                    setSwitchstatus(other.getSwitchstatus());
                }
                if (!other.getOperpasswd().isEmpty()) {
                    operpasswd_ = other.operpasswd_;
                    onChanged();
                }
                if (!other.getPREAUTHCODE().isEmpty()) {
                    preauthcode_ = other.preauthcode_;
                    onChanged();
                }
                if (other.getVERIFYCODE() != ByteString.EMPTY) {
                    setVerifycode(other.getVERIFYCODE());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * The unfinished message from a failed parse is still merged before the exception
             * propagates, so a caller that catches it sees the fields read up to the error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                modifyUserOperRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (modifyUserOperRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeRequest(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setCallSequence(int value) {

                callSequence_ = value;
                onChanged();
                return this;
            }

            public Builder setCallVersion(int value) {

                callVersion_ = value;
                onChanged();
                return this;
            }

            public Builder setSwitchstatus(int value) {

                switchstatus_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null with a NullPointerException; the empty string is accepted but is then
             * omitted by writeTo and ignored by mergeRequest.
             */
            public Builder setOperpasswd(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                operpasswd_ = value;
                onChanged();
                return this;
            }

            /**
             * Same null rule as setOperpasswd, for field 5.
             */
            public Builder setPREAUTHCODE(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                preauthcode_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; an empty ByteString is stored but writeTo leaves field 6 out.
             */
            public Builder setVerifycode(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                verifycode_ = value;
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
    }


    /**
     * Set exactly once by the static block below; each message class reads its descriptor and
     * accessor table from these fields.
     */
    private static final Descriptors.Descriptor
            qryUserOperRequestDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable qryUserOperRequestFieldAccessorTable;
    private static final Descriptors.Descriptor
            qryUserOperResponseDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable qryUserOperResponseFieldAccessorTable;
    private static final Descriptors.Descriptor
            modifyUserOperRequestDescriptor;
    private static final
    GeneratedMessage.FieldAccessorTable modifyUserOperRequestFieldAccessorTable;
    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * static block.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Returns the file descriptor that the static block stores through the assigner callback.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor split across string literals, where each escape is one raw
        // byte; its field numbers and types must match the parse and write code of the three
        // classes, or reflection will disagree with the wire format.
        String[] descriptorData = {
                "\n\025HyhUserOperPass.proto\"Y\n\022qryUserOperRe" +
                        "quest\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSIO" +
                        "N\030\002 \001(\r\022\030\n\020operpassinfotype\030\003 \001(\r\"j\n\023qry" +
                        "UserOperResponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023" +
                        "\n\013CALLVERSION\030\002 \001(\r\022\024\n\014switchstatus\030\003 \001(" +
                        "\r\022\022\n\noperpasswd\030\004 \001(\t\"\225\001\n\025modifyUserOper" +
                        "Request\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVER" +
                        "SION\030\002 \001(\r\022\024\n\014switchstatus\030\003 \001(\r\022\022\n\noper" +
                        "passwd\030\004 \001(\t\022\023\n\013PREAUTHCODE\030\005 \001(\t\022\022\n\nVER" +
                        "IFYCODE\030\006 \001(\fB2\n\032com.cmcc.hb.hyh.user.pr" +
                        "otoB\024HyhUserOperPassProtob\006proto3"
        };
        // The runtime calls this once with the built FileDescriptor; storing it in descriptor is
        // what lets getDescriptor work, and returning null registers no extensions.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor from the serialized data with an empty dependency array, so the
        // file imports no other descriptors.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Message types are indexed in the order the serialized data declares them; indexes 0, 1
        // and 2 feed the three descriptor fields, and each table below pairs with one of them.
        qryUserOperRequestDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Camel-case field names, one per field in field-number order, which the accessor table
        // uses to find each field's get and set methods by reflection.
        qryUserOperRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                qryUserOperRequestDescriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Operpassinfotype",});
        qryUserOperResponseDescriptor =
                getDescriptor().getMessageTypes().get(1);
        // Accessor names for qryUserOperResponse, one per field in the order of fields 1 to 4.
        qryUserOperResponseFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                qryUserOperResponseDescriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Switchstatus", "Operpasswd",});
        modifyUserOperRequestDescriptor =
                getDescriptor().getMessageTypes().get(2);
        // Accessor names for modifyUserOperRequest, one per field in the order of fields 1 to 6.
        modifyUserOperRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                modifyUserOperRequestDescriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Switchstatus", "Operpasswd", "PREAUTHCODE", "VERIFYCODE",});
    }
}
