/*
 * Defines three protobuf message types, each an immutable message with a nested mutable builder,
 * plus the static descriptor wiring that reflection needs. One request carries four unsigned
 * counters and a repeated list of name/value byte pairs. A second request carries three counters,
 * two floats, three byte fields and one UTF-8 string, and the third type is the list entry. Bytes
 * come in through each type's PARSER, whose private stream constructor reads tag by tag into a
 * fresh object, and go out through writeTo, which leaves out every field still at its zero or
 * empty default. Builders collect values and hand them over in buildPartial, and the static block
 * at the bottom must finish before any descriptor or accessor-table lookup.
 */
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

/**
 * Outer container for the three message types. The nested classes read their descriptors and
 * accessor tables from the private static fields declared after each of them, and only the static
 * block at the bottom fills those fields in.
 */
public final class HyhVCoinExchangeProto {

    /**
     * Declares no getters of its own, so code typed against this interface reaches the fields only
     * through the reflective MessageOrBuilder methods; the concrete getters live on the message
     * class.
     */
    public interface vcoinPrecheckRequestOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Immutable once built or parsed. Every field is assigned either in a private constructor or
     * in the builder's buildPartial before the instance escapes, and in every path shown the list
     * it holds is either the shared empty list or an unmodifiable one.
     */
    public static final class vcoinPrecheckRequest extends
            GeneratedMessage implements
            vcoinPrecheckRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Shared all-default instance returned by getDefaultInstance. toBuilder and the builder's
         * mergeFrom compare against it by identity to skip copying work.
         */
        private static final vcoinPrecheckRequest DEFAULT_INSTANCE = new vcoinPrecheckRequest();

        /**
         * Single parser shared by all the static parseFrom overloads and by the builder's stream
         * merge. It funnels every input form into the private stream constructor below.
         */
        private static final Parser<vcoinPrecheckRequest> PARSER = new AbstractParser<vcoinPrecheckRequest>() {
            @Override
            public vcoinPrecheckRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The stream constructor cannot throw a checked exception, so it wraps parse
                // failures in RuntimeException. This unwraps them back into
                // InvalidProtocolBufferException so that callers see the declared type, and lets
                // any other runtime error pass through unchanged.
                try {
                    return new vcoinPrecheckRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        /**
         * Only buildPartial writes this, and it always resets it to zero; nothing in the message
         * reads it.
         */
        private int bitField0_;

        /**
         * Used by buildPartial, which assigns every field directly after this call returns.
         */
        private vcoinPrecheckRequest(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every field to its proto3 default. The stream constructor calls this first, so
         * fields absent from the input keep these values.
         */
        private vcoinPrecheckRequest() {
            CALLSEQUENCE_ = 0;
            CALLVERSION_ = 0;
            Operatetype_ = 0;
            Stepid_ = 0;
            Vcoinprechecklist_ = java.util.Collections.emptyList();
        }

        /**
         * Reads fields in whatever order they arrive. A scalar field number seen twice keeps the
         * last value, while list entries accumulate. A known field number arriving with an
         * unexpected wire type forms a different tag and is skipped like an unknown field.
         */
        private vcoinPrecheckRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            // Bit 0x10 records whether the list has been swapped from the shared empty list to a
            // private ArrayList. The first entry therefore causes one allocation, and the finally
            // block knows whether there is a list to freeze.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unknown tags are skipped, not kept. skipField returns false on an
                        // end-group tag, which also ends this message. Nothing skipped is
                        // retained, because getUnknownFields always reports the empty set.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). The value is an unsigned
                        // 32-bit number stored in a signed int, so anything above 2147483647 reads
                        // back as negative.
                        case 8: {

                            CALLSEQUENCE_ = input.readUInt32();
                            break;
                        }
                        // Tag 16 is 2 << 3 | 0: field 2 as a varint.
                        case 16: {

                            CALLVERSION_ = input.readUInt32();
                            break;
                        }
                        // Tag 24 is 3 << 3 | 0: field 3 as a varint.
                        case 24: {

                            Operatetype_ = input.readUInt32();
                            break;
                        }
                        // Tag 32 is 4 << 3 | 0: field 4 as a varint.
                        case 32: {

                            Stepid_ = input.readUInt32();
                            break;
                        }
                        // Tag 42 is 5 << 3 | 2: field 5, length-delimited. Each occurrence holds
                        // one embedded entry, which the entry type's own parser reads with the
                        // same extension registry.
                        case 42: {
                            // Only the first entry finds the bit clear and replaces the immutable
                            // empty list. Without this swap, the add below would throw
                            // UnsupportedOperationException.
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                Vcoinprechecklist_ = new java.util.ArrayList<vcoinprechecklist>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            Vcoinprechecklist_.add(
                                    input.readMessage(vcoinprechecklist.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Both catch paths attach this half-filled object to the exception, so a builder's
                // stream mergeFrom can still merge the fields read before the failure. PARSER
                // strips the RuntimeException wrapper again.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                // Plain I/O errors are turned into InvalidProtocolBufferException with the same
                // message, so callers handle a single checked type.
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike, so even a partly parsed message never
                // exposes a modifiable list.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    Vcoinprechecklist_ = java.util.Collections.unmodifiableList(Vcoinprechecklist_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the descriptor that the outer static block took from index 0 of the file's
         * message types; it is null if read before that block has run.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return HyhVCoinExchangeProto.vcoinPrecheckRequestDescriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized builds the reflective accessors on first use and
            // returns the same table afterwards. It needs both classes because accessors are
            // looked up on the message and on the builder.
            return HyhVCoinExchangeProto.vcoinPrecheckRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    vcoinPrecheckRequest.class, vcoinPrecheckRequestBuilder.class);
        }

        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        /**
         * Holds the raw 32 bits of an unsigned value. Zero means unset and is never written.
         */
        private int CALLSEQUENCE_;


        public int getCALLSEQUENCE() {
            return CALLSEQUENCE_;
        }

        public static final int CALLVERSION_FIELD_NUMBER = 2;
        private int CALLVERSION_;


        public int getCALLVERSION() {
            return CALLVERSION_;
        }

        public static final int OPERATETYPE_FIELD_NUMBER = 3;
        private int Operatetype_;


        public int getOperatetype() {
            return Operatetype_;
        }

        public static final int STEPID_FIELD_NUMBER = 4;
        private int Stepid_;


        public int getStepid() {
            return Stepid_;
        }

        public static final int VCOINPRECHECKLIST_FIELD_NUMBER = 5;
        private java.util.List<vcoinprechecklist> Vcoinprechecklist_;


        /**
         * Returns the internal list itself, not a copy. Because it is the empty list or an
         * unmodifiable one, a caller's add or remove throws UnsupportedOperationException instead
         * of changing the message.
         */
        public java.util.List<vcoinprechecklist> getVcoinprechecklistList() {
            return Vcoinprechecklist_;
        }


        /**
         * Returns the same list object as the getter above, typed as the read-only interface, so
         * both getters share one storage.
         */
        public java.util.List<? extends vcoinprechecklistOrBuilder>
        getVcoinprechecklistOrBuilderList() {
            return Vcoinprechecklist_;
        }


        public int getVcoinprechecklistCount() {
            return Vcoinprechecklist_.size();
        }


        /**
         * Throws IndexOutOfBoundsException when the index is negative or not below
         * getVcoinprechecklistCount().
         */
        public vcoinprechecklist getVcoinprechecklist(int index) {
            return Vcoinprechecklist_.get(index);
        }


        public vcoinprechecklistOrBuilder getVcoinprechecklistOrBuilder(
                int index) {
            return Vcoinprechecklist_.get(index);
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false. This type checks no required
         * fields, so the first call always stores 1 and later calls return early.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and leaves out any counter equal to zero. A
         * message with all defaults and an empty list writes zero bytes. getSerializedSize must
         * count exactly what this writes, so any change here needs the same change there.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (CALLSEQUENCE_ != 0) {
                // writeUInt32 writes the int's bits as an unsigned varint, so a negative value
                // such as -1 takes five bytes after the tag.
                output.writeUInt32(1, CALLSEQUENCE_);
            }
            if (CALLVERSION_ != 0) {
                output.writeUInt32(2, CALLVERSION_);
            }
            if (Operatetype_ != 0) {
                output.writeUInt32(3, Operatetype_);
            }
            if (Stepid_ != 0) {
                output.writeUInt32(4, Stepid_);
            }
            // Each entry is written as its own tag-5, length-prefixed record, in list order.
            // Parsing appends them back in the same order.
            for (int i = 0; i < Vcoinprechecklist_.size(); i++) {
                output.writeMessage(5, Vcoinprechecklist_.get(i));
            }
        }

        /**
         * Caches the total in the inherited memoizedSize, where -1 means not yet computed. Caching
         * holds because the message never changes after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (CALLSEQUENCE_ != 0) {
                // For example, a value of 300 costs 1 tag byte plus 2 varint bytes, so this adds
                // 3.
                size += CodedOutputStream.computeUInt32Size(1, CALLSEQUENCE_);
            }
            if (CALLVERSION_ != 0) {
                size += CodedOutputStream.computeUInt32Size(2, CALLVERSION_);
            }
            if (Operatetype_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, Operatetype_);
            }
            if (Stepid_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, Stepid_);
            }
            for (int i = 0; i < Vcoinprechecklist_.size(); i++) {
                // computeMessageSize adds the tag, the length varint and the entry's own
                // getSerializedSize, which each entry caches for itself.
                size += CodedOutputStream.computeMessageSize(5, Vcoinprechecklist_.get(i));
            }
            memoizedSize = size;
            return size;
        }

        @Override
        protected Message.Builder newBuilderForType(BuilderParent parent) {
            return newBuilderForParent(parent);
        }

        /**
         * Always the empty set. The parser skips unknown fields instead of storing them, so they
         * are lost on a parse and re-serialize round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Every parseFrom overload delegates to PARSER.parseFrom, which parses and then checks
         * isInitialized. Malformed input surfaces as InvalidProtocolBufferException.
         */
        public static vcoinPrecheckRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinPrecheckRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static vcoinPrecheckRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinPrecheckRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end as one message. Use parseDelimitedFrom when several
         * messages share a stream.
         */
        public static vcoinPrecheckRequest parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinPrecheckRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written with
         * writeDelimitedTo can be read back one after another. It returns null when the stream is
         * already at its end.
         */
        public static vcoinPrecheckRequest parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static vcoinPrecheckRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static vcoinPrecheckRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinPrecheckRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public vcoinPrecheckRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Goes through toBuilder on the default instance, which hands out a fresh empty builder
         * without running any merge.
         */
        public static vcoinPrecheckRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's non-default values into a fresh builder. Since the other
         * fields are defaults anyway, building the result gives a message equal to the prototype.
         */
        public static vcoinPrecheckRequestBuilder newBuilder(vcoinPrecheckRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check spares a merge for the default instance. Any other message is copied
         * field by field through mergeFrom, so the builder never shares mutable state with it.
         */
        @Override
        public vcoinPrecheckRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new vcoinPrecheckRequestBuilder() : new vcoinPrecheckRequestBuilder().mergeFrom(this);
        }

        /**
         * Creates a builder attached to a parent, so that edits are reported to an enclosing
         * builder through onChanged.
         */
        protected vcoinPrecheckRequestBuilder newBuilderForParent(
                BuilderParent parent) {
            vcoinPrecheckRequestBuilder builder = new vcoinPrecheckRequestBuilder(parent);
            return builder;
        }

        public static vcoinPrecheckRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<vcoinPrecheckRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<vcoinPrecheckRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public vcoinPrecheckRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of the message. It keeps its own copies of every field and of the
         * list state, and buildPartial moves them into a new message. The builder stays usable
         * afterwards and copies the list before its next change.
         */
        public static final class vcoinPrecheckRequestBuilder extends
                com.google.protobuf.GeneratedMessage.Builder<vcoinPrecheckRequestBuilder> implements
                vcoinPrecheckRequestOrBuilder {
            /**
             * Bit 0x10 set means Vcoinprechecklist_ is a private ArrayList this builder may
             * change. Clear means the list may be shared with a built or merged message and must
             * be copied first.
             */
            private int bitField0_;


            private vcoinPrecheckRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private vcoinPrecheckRequestBuilder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime's alwaysUseFieldBuilders flag is on, the repeated field builder is
             * created eagerly. Otherwise the plain list is used until
             * getVcoinprechecklistFieldBuilder first runs.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getVcoinprechecklistFieldBuilder();
                }
            }


            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhVCoinExchangeProto.vcoinPrecheckRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        vcoinPrecheckRequest.class, vcoinPrecheckRequestBuilder.class);
            }

            @Override
            public vcoinPrecheckRequestBuilder clear() {
                super.clear();
                CALLSEQUENCE_ = 0;

                CALLVERSION_ = 0;

                Operatetype_ = 0;

                Stepid_ = 0;

                // The list lives in exactly one of two places: the plain list while
                // vcoinprechecklistBuilder_ is null, or inside the field builder once it exists.
                // Clearing has to target whichever one is active.
                if (vcoinprechecklistBuilder_ == null) {
                    Vcoinprechecklist_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    vcoinprechecklistBuilder_.clear();
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return HyhVCoinExchangeProto.vcoinPrecheckRequestDescriptor;
            }

            @Override
            public vcoinPrecheckRequest getDefaultInstanceForType() {
                return vcoinPrecheckRequest.getDefaultInstance();
            }

            /**
             * result.isInitialized() is always true for this type, so build never throws here and
             * returns the same message buildPartial would.
             */
            @Override
            public vcoinPrecheckRequest build() {
                vcoinPrecheckRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public vcoinPrecheckRequest buildPartial() {
                vcoinPrecheckRequest result = new vcoinPrecheckRequest(this);
                int from_bitField0_ = bitField0_;
                result.CALLSEQUENCE_ = CALLSEQUENCE_;
                result.CALLVERSION_ = CALLVERSION_;
                result.Operatetype_ = Operatetype_;
                result.Stepid_ = Stepid_;
                // Freezing the list and clearing bit 0x10 lets the message and builder share one
                // list without copying. A later add on this builder sees the clear bit and copies
                // first, so the built message never changes.
                if (vcoinprechecklistBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        Vcoinprechecklist_ = java.util.Collections.unmodifiableList(Vcoinprechecklist_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.Vcoinprechecklist_ = Vcoinprechecklist_;
                } else {
                    result.Vcoinprechecklist_ = vcoinprechecklistBuilder_.build();
                }
                // The message keeps no presence bits, so its copy is zeroed.
                result.bitField0_ = 0;
                // onBuilt marks the builder clean, so the next onChanged notifies an attached
                // parent again.
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the field-by-field path below. Any other message
             * type falls back to the base class's reflective merge.
             */
            @Override
            public vcoinPrecheckRequestBuilder mergeFrom(Message other) {
                if (other instanceof vcoinPrecheckRequest) {
                    return mergeFrom((vcoinPrecheckRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Applies the proto3 merge rule: a counter in other overwrites this builder's value
             * only when it is non-zero, so a zero in other can never clear a value already set
             * here. List entries from other are appended after the existing ones.
             */
            public vcoinPrecheckRequestBuilder mergeFrom(vcoinPrecheckRequest other) {
                // Merging the default instance would change nothing, so it returns early, skipping
                // even the final onChanged.
                if (other == vcoinPrecheckRequest.getDefaultInstance()) return this;
                if (other.getCALLSEQUENCE() != 0) {
                    setCALLSEQUENCE(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCALLVERSION(other.getCALLVERSION());
                }
                if (other.getOperatetype() != 0) {
                    setOperatetype(other.getOperatetype());
                }
                if (other.getStepid() != 0) {
                    setStepid(other.getStepid());
                }
                if (vcoinprechecklistBuilder_ == null) {
                    // When this builder's list is empty, it adopts other's list object by
                    // reference and clears bit 0x10, deferring the copy until a later change.
                    // Otherwise it makes its own list mutable and appends. For example, with two
                    // local entries and three in other, the result holds five in that order.
                    if (!other.Vcoinprechecklist_.isEmpty()) {
                        if (Vcoinprechecklist_.isEmpty()) {
                            Vcoinprechecklist_ = other.Vcoinprechecklist_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureVcoinprechecklistIsMutable();
                            Vcoinprechecklist_.addAll(other.Vcoinprechecklist_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.Vcoinprechecklist_.isEmpty()) {
                        // An empty field builder is thrown away and replaced by other's list,
                        // adopted by reference in the same way. A new field builder is created
                        // only if the runtime flag demands it.
                        if (vcoinprechecklistBuilder_.isEmpty()) {
                            vcoinprechecklistBuilder_.dispose();
                            vcoinprechecklistBuilder_ = null;
                            Vcoinprechecklist_ = other.Vcoinprechecklist_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            vcoinprechecklistBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getVcoinprechecklistFieldBuilder() : null;
                        } else {
                            vcoinprechecklistBuilder_.addAllMessages(other.Vcoinprechecklist_);
                        }
                    }
                }
                // Called unconditionally, even when other contributed nothing.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a separate message first, then merges it. On failure the partly read
             * message from the exception is merged in the finally block before the exception
             * propagates, so this builder keeps every field read up to the error.
             */
            @Override
            public vcoinPrecheckRequestBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                vcoinPrecheckRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (vcoinPrecheckRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // parsedMessage stays null only when the failure carried no unfinished
                    // message, and then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int CALLSEQUENCE_;


            /**
             * Accepts any int. Negative values travel as large unsigned numbers on the wire, and
             * zero counts as unset and is not serialized.
             */
            public vcoinPrecheckRequestBuilder setCALLSEQUENCE(int value) {

                CALLSEQUENCE_ = value;
                onChanged();
                return this;
            }

            private int CALLVERSION_;


            public vcoinPrecheckRequestBuilder setCALLVERSION(int value) {

                CALLVERSION_ = value;
                onChanged();
                return this;
            }

            private int Operatetype_;


            public vcoinPrecheckRequestBuilder setOperatetype(int value) {

                Operatetype_ = value;
                onChanged();
                return this;
            }

            private int Stepid_;


            public vcoinPrecheckRequestBuilder setStepid(int value) {

                Stepid_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x10 clear, so no ArrayList is
             * allocated before the first add.
             */
            private java.util.List<vcoinprechecklist> Vcoinprechecklist_ =
                    java.util.Collections.emptyList();

            /**
             * Copies the current list into a new ArrayList the first time a change is needed after
             * construction, adoption or buildPartial. For example, after buildPartial froze a list
             * of two entries, the next add copies those two and then appends a third.
             */
            private void ensureVcoinprechecklistIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    Vcoinprechecklist_ = new java.util.ArrayList<vcoinprechecklist>(Vcoinprechecklist_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Null until getVcoinprechecklistFieldBuilder runs. Once it is set, Vcoinprechecklist_
             * is null and every list operation must go through it.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    vcoinprechecklist, com.belvazo.hyh.proto.user.VcoinprechecklistBuilder, vcoinprechecklistOrBuilder> vcoinprechecklistBuilder_;


            /**
             * builderForValue.build() runs at call time, so changes made to that builder later do
             * not reach the added entry.
             */
            public vcoinPrecheckRequestBuilder addVcoinprechecklist(com.belvazo.hyh.proto.user.VcoinprechecklistBuilder builderForValue) {
                if (vcoinprechecklistBuilder_ == null) {
                    ensureVcoinprechecklistIsMutable();
                    Vcoinprechecklist_.add(builderForValue.build());
                    onChanged();
                } else {
                    vcoinprechecklistBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }


            /**
             * Hands the current list and its mutability flag to the RepeatedFieldBuilder, which
             * copies the list before changing it when the flag is false. It then nulls the plain
             * list, so the two stores never hold diverging contents.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    vcoinprechecklist, com.belvazo.hyh.proto.user.VcoinprechecklistBuilder, vcoinprechecklistOrBuilder>
            getVcoinprechecklistFieldBuilder() {
                if (vcoinprechecklistBuilder_ == null) {
                    vcoinprechecklistBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            vcoinprechecklist, com.belvazo.hyh.proto.user.VcoinprechecklistBuilder, vcoinprechecklistOrBuilder>(
                            Vcoinprechecklist_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    Vcoinprechecklist_ = null;
                }
                return vcoinprechecklistBuilder_;
            }

            /**
             * Ignores the given set and returns this builder, in line with the message never
             * holding unknown fields.
             */
            @Override
            public final vcoinPrecheckRequestBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            /**
             * Discards the given set for the same reason; nothing is merged.
             */
            @Override
            public final vcoinPrecheckRequestBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Assigned once in the static block at the bottom. Every descriptor and accessor-table lookup
     * for the precheck request reads it from here.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            vcoinPrecheckRequestDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            vcoinPrecheckRequestFieldAccessorTable;

    public interface vcoinExchangeRequestOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Follows the same immutable-message pattern as the precheck request, but it has nine scalar
     * fields and no list. Its builder therefore needs no mutability bits or field builders.
     */
    public static final class vcoinExchangeRequest extends
            GeneratedMessage implements
            vcoinExchangeRequestOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final vcoinExchangeRequest DEFAULT_INSTANCE = new vcoinExchangeRequest();

        /**
         * Shared parser. Like the precheck parser, it unwraps the RuntimeException thrown by the
         * stream constructor into InvalidProtocolBufferException.
         */
        private static final Parser<vcoinExchangeRequest> PARSER = new AbstractParser<vcoinExchangeRequest>() {
            @Override
            public vcoinExchangeRequest parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new vcoinExchangeRequest(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        private vcoinExchangeRequest(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * PREAUTHCODE_ starts as a String, and the byte fields start as the shared EMPTY constant
         * that the builder's mergeFrom later compares against by identity.
         */
        private vcoinExchangeRequest() {
            CALLSEQUENCE_ = 0;
            CALLVERSION_ = 0;
            Operatetype_ = 0;
            TOTARGETVAR_ = 0F;
            TOSOURCEVAR_ = 0F;
            TOTARGET_ = com.google.protobuf.ByteString.EMPTY;
            TOSOURCE_ = com.google.protobuf.ByteString.EMPTY;
            PREAUTHCODE_ = "";
            VERIFYCODE_ = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * There is no list state to track, so the finally block below only makes extensions
         * immutable.
         */
        private vcoinExchangeRequest(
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

                            CALLSEQUENCE_ = input.readUInt32();
                            break;
                        }
                        case 16: {

                            CALLVERSION_ = input.readUInt32();
                            break;
                        }
                        case 24: {

                            Operatetype_ = input.readUInt32();
                            break;
                        }
                        // Tag 37 is 4 << 3 | 5: field 4 as a 32-bit fixed float, always four bytes
                        // on the wire.
                        case 37: {

                            TOTARGETVAR_ = input.readFloat();
                            break;
                        }
                        // Tag 45 is 5 << 3 | 5: field 5, also a four-byte float.
                        case 45: {

                            TOSOURCEVAR_ = input.readFloat();
                            break;
                        }
                        // Tag 50 is 6 << 3 | 2: field 6 as length-delimited raw bytes, kept as a
                        // ByteString with no character decoding.
                        case 50: {

                            TOTARGET_ = input.readBytes();
                            break;
                        }
                        // Tag 58 is 7 << 3 | 2: field 7, raw bytes handled like field 6.
                        case 58: {

                            TOSOURCE_ = input.readBytes();
                            break;
                        }
                        // Tag 66 is 8 << 3 | 2. readStringRequireUtf8 rejects bytes that are not
                        // valid UTF-8, failing the whole parse instead of storing a damaged
                        // string.
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            PREAUTHCODE_ = s;
                            break;
                        }
                        // Tag 74 is 9 << 3 | 2: field 9, raw bytes.
                        case 74: {

                            VERIFYCODE_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so a builder's stream mergeFrom can still
                // keep the fields read before the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return HyhVCoinExchangeProto.vcoinExchangeRequestDescriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HyhVCoinExchangeProto.vcoinExchangeRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                    vcoinExchangeRequest.class, VcoinExchangeRequestBuilder.class);
        }

        public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
        private int CALLSEQUENCE_;


        public int getCALLSEQUENCE() {
            return CALLSEQUENCE_;
        }

        public static final int CALLVERSION_FIELD_NUMBER = 2;
        private int CALLVERSION_;


        public int getCALLVERSION() {
            return CALLVERSION_;
        }

        public static final int OPERATETYPE_FIELD_NUMBER = 3;
        private int Operatetype_;


        public int getOperatetype() {
            return Operatetype_;
        }

        public static final int TOTARGETVAR_FIELD_NUMBER = 4;
        private float TOTARGETVAR_;


        public float getTOTARGETVAR() {
            return TOTARGETVAR_;
        }

        public static final int TOSOURCEVAR_FIELD_NUMBER = 5;
        private float TOSOURCEVAR_;


        public float getTOSOURCEVAR() {
            return TOSOURCEVAR_;
        }

        public static final int TOTARGET_FIELD_NUMBER = 6;
        private com.google.protobuf.ByteString TOTARGET_;


        public com.google.protobuf.ByteString getTOTARGET() {
            return TOTARGET_;
        }

        public static final int TOSOURCE_FIELD_NUMBER = 7;
        private com.google.protobuf.ByteString TOSOURCE_;


        public com.google.protobuf.ByteString getTOSOURCE() {
            return TOSOURCE_;
        }

        public static final int PREAUTHCODE_FIELD_NUMBER = 8;
        /**
         * Holds either a String or a ByteString with the same UTF-8 text. Each getter converts to
         * the form it needs and caches it here, and volatile makes the replaced reference visible
         * to other threads.
         */
        private volatile java.lang.Object PREAUTHCODE_;


        /**
         * After parsing, this already holds a String and returns it directly. A ByteString, which
         * can arrive through a builder merge, is decoded once and the String replaces it.
         */
        public String getPREAUTHCODE() {
            java.lang.Object ref = PREAUTHCODE_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                PREAUTHCODE_ = s;
                return s;
            }
        }


        /**
         * Encodes the String once and stores the bytes in its place, so later serialization reuses
         * them without encoding again.
         */
        public com.google.protobuf.ByteString
        getPREAUTHCODEBytes() {
            java.lang.Object ref = PREAUTHCODE_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                PREAUTHCODE_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int VERIFYCODE_FIELD_NUMBER = 9;
        private com.google.protobuf.ByteString VERIFYCODE_;


        public com.google.protobuf.ByteString getVERIFYCODE() {
            return VERIFYCODE_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the nine fields in number order and omits each one at its default: zero counters,
         * zero floats, and empty byte or string values.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (CALLSEQUENCE_ != 0) {
                output.writeUInt32(1, CALLSEQUENCE_);
            }
            if (CALLVERSION_ != 0) {
                output.writeUInt32(2, CALLVERSION_);
            }
            if (Operatetype_ != 0) {
                output.writeUInt32(3, Operatetype_);
            }
            // Uses != 0F, so -0.0F counts as zero and is not written, while NaN compares unequal
            // and is written.
            if (TOTARGETVAR_ != 0F) {
                output.writeFloat(4, TOTARGETVAR_);
            }
            if (TOSOURCEVAR_ != 0F) {
                output.writeFloat(5, TOSOURCEVAR_);
            }
            if (!TOTARGET_.isEmpty()) {
                output.writeBytes(6, TOTARGET_);
            }
            if (!TOSOURCE_.isEmpty()) {
                output.writeBytes(7, TOSOURCE_);
            }
            // Calling getPREAUTHCODEBytes here also caches the encoded form, so the writeString
            // that follows finds a ByteString and writes those bytes without encoding the String
            // again.
            if (!getPREAUTHCODEBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessage.writeString(output, 8, PREAUTHCODE_);
            }
            if (!VERIFYCODE_.isEmpty()) {
                output.writeBytes(9, VERIFYCODE_);
            }
        }

        /**
         * Must mirror writeTo field by field. The cached total in memoizedSize is computed once
         * per message.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (CALLSEQUENCE_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, CALLSEQUENCE_);
            }
            if (CALLVERSION_ != 0) {
                size += CodedOutputStream.computeUInt32Size(2, CALLVERSION_);
            }
            if (Operatetype_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, Operatetype_);
            }
            if (TOTARGETVAR_ != 0F) {
                // Each float costs 1 tag byte plus 4 data bytes, so a non-zero value adds 5.
                size += CodedOutputStream.computeFloatSize(4, TOTARGETVAR_);
            }
            if (TOSOURCEVAR_ != 0F) {
                size += CodedOutputStream.computeFloatSize(5, TOSOURCEVAR_);
            }
            if (!TOTARGET_.isEmpty()) {
                // computeBytesSize adds the tag, the length varint and the data. For example, 3
                // bytes of data cost 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeBytesSize(6, TOTARGET_);
            }
            if (!TOSOURCE_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, TOSOURCE_);
            }
            // computeStringSize accepts either form of PREAUTHCODE_. After the test above the
            // field is already a ByteString, so no encoding happens here.
            if (!getPREAUTHCODEBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessage.computeStringSize(8, PREAUTHCODE_);
            }
            if (!VERIFYCODE_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(9, VERIFYCODE_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        protected Message.Builder newBuilderForType(BuilderParent parent) {
            return newBuilderForParent(parent);
        }

        /**
         * Always empty, because the stream constructor skips unknown tags instead of storing them.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static vcoinExchangeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinExchangeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static vcoinExchangeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinExchangeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static vcoinExchangeRequest parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinExchangeRequest parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message from a stream that may hold several, and returns null
         * if the stream is already at its end.
         */
        public static vcoinExchangeRequest parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static vcoinExchangeRequest parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static vcoinExchangeRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinExchangeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public VcoinExchangeRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        public static VcoinExchangeRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static VcoinExchangeRequestBuilder newBuilder(vcoinExchangeRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a fresh builder for the default instance. Otherwise it copies this message's
         * non-default fields through mergeFrom.
         */
        @Override
        public VcoinExchangeRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new VcoinExchangeRequestBuilder() : new VcoinExchangeRequestBuilder().mergeFrom(this);
        }

        protected VcoinExchangeRequestBuilder newBuilderForParent(
                BuilderParent parent) {
            VcoinExchangeRequestBuilder builder = new VcoinExchangeRequestBuilder(parent);
            return builder;
        }

        public static vcoinExchangeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<vcoinExchangeRequest> parser() {
            return PARSER;
        }

        @Override
        public Parser<vcoinExchangeRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public vcoinExchangeRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart holding one field per message field. buildPartial copies them into a
         * new message, and the builder remains usable afterwards.
         */
        public static final class VcoinExchangeRequestBuilder extends
                com.google.protobuf.GeneratedMessage.Builder<VcoinExchangeRequestBuilder> implements
                vcoinExchangeRequestOrBuilder {
            private VcoinExchangeRequestBuilder() {
                maybeForceBuilderInitialization();
            }

            private VcoinExchangeRequestBuilder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * This type has no nested message fields, so there is nothing to create eagerly.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }


            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhVCoinExchangeProto.vcoinExchangeRequestFieldAccessorTable.ensureFieldAccessorsInitialized(
                        vcoinExchangeRequest.class, VcoinExchangeRequestBuilder.class);
            }

            /**
             * Restores exactly the values set by the message's no-argument constructor, so a
             * cleared builder builds a message equal to the default instance.
             */
            @Override
            public VcoinExchangeRequestBuilder clear() {
                super.clear();
                CALLSEQUENCE_ = 0;

                CALLVERSION_ = 0;

                Operatetype_ = 0;

                TOTARGETVAR_ = 0F;

                TOSOURCEVAR_ = 0F;

                TOTARGET_ = com.google.protobuf.ByteString.EMPTY;

                TOSOURCE_ = com.google.protobuf.ByteString.EMPTY;

                PREAUTHCODE_ = "";

                VERIFYCODE_ = com.google.protobuf.ByteString.EMPTY;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return HyhVCoinExchangeProto.vcoinExchangeRequestDescriptor;
            }

            @Override
            public vcoinExchangeRequest getDefaultInstanceForType() {
                return vcoinExchangeRequest.getDefaultInstance();
            }

            /**
             * isInitialized on the result is always true, so this never throws and matches
             * buildPartial.
             */
            @Override
            public vcoinExchangeRequest build() {
                vcoinExchangeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies references directly. String and ByteString values are immutable, so the
             * message and builder can share them.
             */
            @Override
            public vcoinExchangeRequest buildPartial() {
                vcoinExchangeRequest result = new vcoinExchangeRequest(this);
                result.CALLSEQUENCE_ = CALLSEQUENCE_;
                result.CALLVERSION_ = CALLVERSION_;
                result.Operatetype_ = Operatetype_;
                result.TOTARGETVAR_ = TOTARGETVAR_;
                result.TOSOURCEVAR_ = TOSOURCEVAR_;
                result.TOTARGET_ = TOTARGET_;
                result.TOSOURCE_ = TOSOURCE_;
                result.PREAUTHCODE_ = PREAUTHCODE_;
                result.VERIFYCODE_ = VERIFYCODE_;
                onBuilt();
                return result;
            }

            @Override
            public VcoinExchangeRequestBuilder mergeFrom(Message other) {
                if (other instanceof vcoinExchangeRequest) {
                    return mergeFrom((vcoinExchangeRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A value in other replaces this builder's value only when it differs from the
             * default. Fields at their default in other leave this builder untouched, so merging
             * cannot reset a field to zero or empty.
             */
            public VcoinExchangeRequestBuilder mergeFrom(vcoinExchangeRequest other) {
                if (other == vcoinExchangeRequest.getDefaultInstance()) return this;
                if (other.getCALLSEQUENCE() != 0) {
                    setCALLSEQUENCE(other.getCALLSEQUENCE());
                }
                if (other.getCALLVERSION() != 0) {
                    setCALLVERSION(other.getCALLVERSION());
                }
                if (other.getOperatetype() != 0) {
                    setOperatetype(other.getOperatetype());
                }
                // -0.0F and 0F both count as unset here, matching writeTo.
                if (other.getTOTARGETVAR() != 0F) {
                    setTOTARGETVAR(other.getTOTARGETVAR());
                }
                if (other.getTOSOURCEVAR() != 0F) {
                    setTOSOURCEVAR(other.getTOSOURCEVAR());
                }
                // ByteString fields are tested by identity against the shared EMPTY constant, not
                // with isEmpty.
                if (other.getTOTARGET() != com.google.protobuf.ByteString.EMPTY) {
                    setTOTARGET(other.getTOTARGET());
                }
                if (other.getTOSOURCE() != com.google.protobuf.ByteString.EMPTY) {
                    setTOSOURCE(other.getTOSOURCE());
                }
                // Copies the raw Object instead of calling setPREAUTHCODE, keeping whichever form,
                // String or ByteString, other already holds. The emptiness test may convert
                // other's field to a String as a side effect.
                if (!other.getPREAUTHCODE().isEmpty()) {
                    PREAUTHCODE_ = other.PREAUTHCODE_;
                    onChanged();
                }
                if (other.getVERIFYCODE() != com.google.protobuf.ByteString.EMPTY) {
                    setVERIFYCODE(other.getVERIFYCODE());
                }
                // Runs even when no field was copied.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a separate message and merges it. On a parse error the partial message
             * from the exception is merged before the error propagates, so this builder keeps
             * every field read up to the failure.
             */
            @Override
            public VcoinExchangeRequestBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                vcoinExchangeRequest parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (vcoinExchangeRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int CALLSEQUENCE_;


            public VcoinExchangeRequestBuilder setCALLSEQUENCE(int value) {

                CALLSEQUENCE_ = value;
                onChanged();
                return this;
            }

            private int CALLVERSION_;


            public VcoinExchangeRequestBuilder setCALLVERSION(int value) {

                CALLVERSION_ = value;
                onChanged();
                return this;
            }

            private int Operatetype_;


            public VcoinExchangeRequestBuilder setOperatetype(int value) {

                Operatetype_ = value;
                onChanged();
                return this;
            }

            private float TOTARGETVAR_;


            /**
             * Any float is accepted. Zero and negative zero are treated as unset and left out when
             * serializing.
             */
            public VcoinExchangeRequestBuilder setTOTARGETVAR(float value) {

                TOTARGETVAR_ = value;
                onChanged();
                return this;
            }

            private float TOSOURCEVAR_;


            public VcoinExchangeRequestBuilder setTOSOURCEVAR(float value) {

                TOSOURCEVAR_ = value;
                onChanged();
                return this;
            }

            private com.google.protobuf.ByteString TOTARGET_ = com.google.protobuf.ByteString.EMPTY;


            /**
             * Rejects null with NullPointerException. To reset the field, pass ByteString.EMPTY,
             * which writeTo then leaves out.
             */
            public VcoinExchangeRequestBuilder setTOTARGET(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                TOTARGET_ = value;
                onChanged();
                return this;
            }

            private com.google.protobuf.ByteString TOSOURCE_ = com.google.protobuf.ByteString.EMPTY;


            public VcoinExchangeRequestBuilder setTOSOURCE(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                TOSOURCE_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as an empty String. mergeFrom may replace it with a ByteString taken from
             * another message.
             */
            private java.lang.Object PREAUTHCODE_ = "";


            /**
             * Stores the String as given, and the empty string makes the field unset. Null is
             * rejected before anything changes.
             */
            public VcoinExchangeRequestBuilder setPREAUTHCODE(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                PREAUTHCODE_ = value;
                onChanged();
                return this;
            }

            private com.google.protobuf.ByteString VERIFYCODE_ = com.google.protobuf.ByteString.EMPTY;


            public VcoinExchangeRequestBuilder setVERIFYCODE(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                VERIFYCODE_ = value;
                onChanged();
                return this;
            }

            @Override
            public final VcoinExchangeRequestBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final VcoinExchangeRequestBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    private static final com.google.protobuf.Descriptors.Descriptor
            vcoinExchangeRequestDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            vcoinExchangeRequestFieldAccessorTable;

    public interface vcoinprechecklistOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * List entry used in the precheck request's repeated field. Both fields are opaque byte
     * strings, with no character set assumed.
     */
    public static final class vcoinprechecklist extends
            GeneratedMessage implements
            vcoinprechecklistOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Shared default instance with both fields empty; the builder's mergeFrom returns early
         * when handed this exact object.
         */
        private static final vcoinprechecklist DEFAULT_INSTANCE = new vcoinprechecklist();

        private static final Parser<vcoinprechecklist> PARSER = new AbstractParser<vcoinprechecklist>() {
            @Override
            public vcoinprechecklist parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                try {
                    return new vcoinprechecklist(input, extensionRegistry);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtocolBufferException) {
                        throw (InvalidProtocolBufferException) e.getCause();
                    }
                    throw e;
                }
            }
        };

        private vcoinprechecklist(
                GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both fields start as the shared EMPTY constant that mergeFrom compares against by
         * identity.
         */
        private vcoinprechecklist() {
            varname_ = com.google.protobuf.ByteString.EMPTY;
            varvalue_ = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Reads the two byte fields. Like the other types it skips any other tag, and a repeated
         * field number keeps its last value.
         */
        private vcoinprechecklist(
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
                        // Tag 10 is 1 << 3 | 2: field 1, length-delimited bytes.
                        case 10: {

                            varname_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is 2 << 3 | 2: field 2, length-delimited bytes.
                        case 18: {

                            varvalue_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return HyhVCoinExchangeProto.vcoinprechecklistDescriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HyhVCoinExchangeProto.vcoinprechecklistFieldAccessorTable.ensureFieldAccessorsInitialized(
                    vcoinprechecklist.class, VcoinprechecklistBuilder.class);
        }

        public static final int VARNAME_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString varname_;


        public com.google.protobuf.ByteString getVarname() {
            return varname_;
        }

        public static final int VARVALUE_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString varvalue_;


        public com.google.protobuf.ByteString getVarvalue() {
            return varvalue_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * An entry with both fields empty serializes to zero bytes, yet it still appears in the
         * parent as a tag-5 record of length 0. Its position in the list therefore survives a
         * round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!varname_.isEmpty()) {
                output.writeBytes(1, varname_);
            }
            if (!varvalue_.isEmpty()) {
                output.writeBytes(2, varvalue_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // For example, a 2-byte name costs 1 tag byte, 1 length byte and 2 data bytes, adding
            // 4.
            if (!varname_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, varname_);
            }
            if (!varvalue_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, varvalue_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        protected Message.Builder newBuilderForType(BuilderParent parent) {
            return newBuilderForParent(parent);
        }

        /**
         * Always empty, matching the parser's habit of skipping unknown tags.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static vcoinprechecklist parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinprechecklist parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static vcoinprechecklist parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static vcoinprechecklist parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static vcoinprechecklist parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinprechecklist parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static vcoinprechecklist parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static vcoinprechecklist parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static vcoinprechecklist parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static vcoinprechecklist parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public VcoinprechecklistBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Every new builder comes from the default instance through toBuilder, so it starts with
         * both fields empty.
         */
        public static VcoinprechecklistBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static VcoinprechecklistBuilder newBuilder(vcoinprechecklist prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public VcoinprechecklistBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new VcoinprechecklistBuilder() : new VcoinprechecklistBuilder().mergeFrom(this);
        }

        protected VcoinprechecklistBuilder newBuilderForParent(
                BuilderParent parent) {
            VcoinprechecklistBuilder builder = new VcoinprechecklistBuilder(parent);
            return builder;
        }

        public static vcoinprechecklist getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<vcoinprechecklist> parser() {
            return PARSER;
        }

        @Override
        public Parser<vcoinprechecklist> getParserForType() {
            return PARSER;
        }

        @Override
        public vcoinprechecklist getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for one list entry; the precheck request's addVcoinprechecklist calls build on a
         * builder to produce each entry.
         */
        public static final class VcoinprechecklistBuilder extends
                com.google.protobuf.GeneratedMessage.Builder<VcoinprechecklistBuilder> implements
                vcoinprechecklistOrBuilder {
            private VcoinprechecklistBuilder() {
                maybeForceBuilderInitialization();
            }

            private VcoinprechecklistBuilder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }


            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HyhVCoinExchangeProto.vcoinprechecklistFieldAccessorTable.ensureFieldAccessorsInitialized(
                        vcoinprechecklist.class, VcoinprechecklistBuilder.class);
            }

            /**
             * Resets both fields to the same EMPTY constant the message constructor uses.
             */
            @Override
            public VcoinprechecklistBuilder clear() {
                super.clear();
                varname_ = com.google.protobuf.ByteString.EMPTY;

                varvalue_ = com.google.protobuf.ByteString.EMPTY;

                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return HyhVCoinExchangeProto.vcoinprechecklistDescriptor;
            }

            @Override
            public vcoinprechecklist getDefaultInstanceForType() {
                return vcoinprechecklist.getDefaultInstance();
            }

            @Override
            public vcoinprechecklist build() {
                vcoinprechecklist result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the two ByteString references. They are immutable, so the built entry is
             * unaffected by later setter calls on this builder.
             */
            @Override
            public vcoinprechecklist buildPartial() {
                vcoinprechecklist result = new vcoinprechecklist(this);
                result.varname_ = varname_;
                result.varvalue_ = varvalue_;
                onBuilt();
                return result;
            }

            @Override
            public VcoinprechecklistBuilder mergeFrom(Message other) {
                if (other instanceof vcoinprechecklist) {
                    return mergeFrom((vcoinprechecklist) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field only when it is not the shared EMPTY constant, so a default field
             * in other never overwrites a value already set here.
             */
            public VcoinprechecklistBuilder mergeFrom(vcoinprechecklist other) {
                if (other == vcoinprechecklist.getDefaultInstance()) return this;
                if (other.getVarname() != com.google.protobuf.ByteString.EMPTY) {
                    setVarname(other.getVarname());
                }
                if (other.getVarvalue() != com.google.protobuf.ByteString.EMPTY) {
                    setVarvalue(other.getVarvalue());
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges whatever was parsed, even on failure, before the exception reaches the
             * caller.
             */
            @Override
            public VcoinprechecklistBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                vcoinprechecklist parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (vcoinprechecklist) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private com.google.protobuf.ByteString varname_ = com.google.protobuf.ByteString.EMPTY;


            /**
             * Rejects null. ByteString.EMPTY clears the field, and writeTo then leaves it out.
             */
            public VcoinprechecklistBuilder setVarname(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                varname_ = value;
                onChanged();
                return this;
            }

            private com.google.protobuf.ByteString varvalue_ = com.google.protobuf.ByteString.EMPTY;


            public VcoinprechecklistBuilder setVarvalue(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                varvalue_ = value;
                onChanged();
                return this;
            }

            /**
             * Ignores the set and returns this builder, because entries never hold unknown fields.
             */
            @Override
            public final VcoinprechecklistBuilder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final VcoinprechecklistBuilder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    /**
     * Set from index 2 of the file's message types in the static block below.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            vcoinprechecklistDescriptor;
    private static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            vcoinprechecklistFieldAccessorTable;

    /**
     * Assigned by the assigner callback during the static block, and null until then.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of HyhVCoinExchange.proto.
        String[] descriptorData = {
                "\n\026HyhVCoinExchange.proto\"\225\001\n\024vcoinPrecheck" +
                        "Request\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSI" +
                        "ON\030\002 \001(\r\022\023\n\013operatetype\030\003 \001(\r\022\016\n\006stepid\030" +
                        "\004 \001(\r\022-\n\021vcoinprechecklist\030\005 \003(\0132\022.vcoin" +
                        "prechecklist\"\315\001\n\024vcoinExchangeRequest\022\024\n" +
                        "\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r" +
                        "\022\023\n\013operatetype\030\003 \001(\r\022\023\n\013TOTARGETVAR\030\004 \001" +
                        "(\002\022\023\n\013TOSOURCEVAR\030\005 \001(\002\022\020\n\010TOTARGET\030\006 \001(" +
                        "\014\022\020\n\010TOSOURCE\030\007 \001(\014\022\023\n\013PREAUTHCODE\030\010 \001(\t" +
                        "\022\022\n\nVERIFYCODE\030\t \001(\014\"6\n\021vcoinprechecklist" +
                        "\022\017\n\007varname\030\001 \001(\014\022\020\n\010varvalue\030\002 \001(\014B3\n\032co" +
                        "m.belvazo.hyh.proto.userB\025HyhVCoinExchang" +
                        "eProtob\006proto3"
        };
        // Callback that internalBuildGeneratedFileFrom invokes with the finished root. It only
        // stores the root, and returning null means there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the string pieces above with an empty dependency array.
        // It must complete before the lookups below, which read descriptor through getDescriptor.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Message types come back in declaration order, so indexes 0, 1 and 2 must match the order
        // of the three messages in the serialized data. Reordering them there would attach the
        // wrong descriptor to each class.
        vcoinPrecheckRequestDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The accessor table finds accessor methods on the message and builder classes by these
        // camel-case names, so the names must stay in step with those method names and with the
        // field order.
        vcoinPrecheckRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                vcoinPrecheckRequestDescriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Operatetype", "Stepid", "Vcoinprechecklist",});
        // Index 1 is the second message in the serialized data, the nine-field exchange request.
        vcoinExchangeRequestDescriptor =
                getDescriptor().getMessageTypes().get(1);
        vcoinExchangeRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                vcoinExchangeRequestDescriptor,
                new String[]{"CALLSEQUENCE", "CALLVERSION", "Operatetype", "TOTARGETVAR", "TOSOURCEVAR", "TOTARGET", "TOSOURCE", "PREAUTHCODE", "VERIFYCODE",});
        // Index 2 is the list entry type, whose two names follow the same method-name rule.
        vcoinprechecklistDescriptor =
                getDescriptor().getMessageTypes().get(2);
        vcoinprechecklistFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                vcoinprechecklistDescriptor,
                new String[]{"Varname", "Varvalue",});
    }


    /**
     * Returns the file descriptor set during class initialization. The nested classes' static
     * getDescriptor methods return per-message descriptors derived from it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

}
