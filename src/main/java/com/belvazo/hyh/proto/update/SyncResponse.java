/*
 * Holds one paged reply of menu data as an immutable protobuf message of thirteen fields: paging
 * counters and ids as unsigned varints, two fixed-width times, two strings, and a repeated list of
 * Menutuple entries. Bytes come in through the static parseFrom overloads, which go to PARSER,
 * whose parsePartialFrom runs the private streaming constructor. writeTo and getSerializedSize
 * turn the message back into bytes and leave out any field at its default. Changes go through the
 * nested SyncResponseBuilder: newBuilder or toBuilder copy values in, setters and mergeFrom change
 * them, and buildPartial copies them into a fresh instance. The two string fields are stored as
 * either String or ByteString and converted on first access, and the menu list is made
 * unmodifiable once parsing or building ends.
 */
package com.belvazo.hyh.proto.update;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncResponse extends GeneratedMessage
        implements SyncResponseOrBuilder {

    /**
     * Field numbers on the wire. The parsing switch and writeTo use the same numbers as literals,
     * so a change here has to be matched in both places.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    public static final int RECORDTIME_FIELD_NUMBER = 3;
    public static final int PERPAGE_FIELD_NUMBER = 4;
    public static final int TOTALPAGE_FIELD_NUMBER = 5;
    public static final int CURPAGE_FIELD_NUMBER = 6;
    public static final int RECORDTOTAL_FIELD_NUMBER = 7;
    public static final int CURRECORD_FIELD_NUMBER = 8;
    public static final int MENUGROUPENNAME_FIELD_NUMBER = 9;
    public static final int MENUGROUPID_FIELD_NUMBER = 10;
    public static final int VALIDTIME_FIELD_NUMBER = 11;
    public static final int MENUGROUPRESOURCE_FIELD_NUMBER = 12;
    public static final int MENULIST_FIELD_NUMBER = 13;
    private static final long serialVersionUID = 0L;
    /**
     * Instance with every field at its default, built by the no-argument constructor. Builder
     * mergeFrom returns at once when handed it, and toBuilder starts an empty builder for it.
     */
    private static final SyncResponse DEFAULT_INSTANCE = new SyncResponse();
    /**
     * Parser that every static parseFrom overload and readMessage for nested use go through. It
     * builds each message through the streaming constructor below.
     */
    private static final Parser<SyncResponse> PARSER =
            new AbstractParser<SyncResponse>() {
                @java.lang.Override
                public SyncResponse parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // The parsing constructor wraps protocol errors in a RuntimeException; unwrap them here
                    try {
                        return new SyncResponse(input, extensionRegistry);
                    } catch (RuntimeException e) {
                        // Only a wrapped InvalidProtocolBufferException is unwrapped. Any other
                        // runtime failure propagates unchanged.
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    }
                }
            };
    private int bitField0;
    private int callSequence;
    private int callVersion;
    private int recordTime;
    private int perPage;
    private int totalPage;
    private int curPage;
    private int recordTotal;
    private int curRecord;
    /**
     * Holds either a String or a ByteString. The getters swap the stored form on demand, and
     * volatile makes that swap visible to other threads.
     */
    private volatile Object menuGroupEnName;
    private int menuGroupId;
    private int validTime;
    private volatile Object menuGroupResource;
    private List<Menutuple> menuList;
    /**
     * -1 means not yet computed, 1 means true and 0 means false. isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Called only by buildPartial, which assigns every field after this returns.
     */
    private SyncResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets proto3 defaults: zero numbers, empty strings and an immutable empty list. The parsing
     * constructor runs this first, so any field absent from the input keeps these values.
     */
    private SyncResponse() {
        callSequence = 0;
        callVersion = 0;
        recordTime = 0;
        perPage = 0;
        totalPage = 0;
        curPage = 0;
        recordTotal = 0;
        curRecord = 0;
        menuGroupEnName = "";
        menuGroupId = 0;
        validTime = 0;
        menuGroupResource = "";
        menuList = Collections.emptyList();
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until end of input (tag 0), or until skipField returns false for an end-group
     * tag. A scalar is overwritten each time its tag appears, so the last occurrence wins. Each
     * tag packs field number and wire type as number << 3 | type; for example, field 3 with wire
     * type 5 gives 24 + 5 = 29.
     */
    private SyncResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        this();
        // Bit 0x1000 records that menuList has been replaced by a growable ArrayList during this
        // parse.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags with no matching case are skipped, and their contents are not stored
                    // anywhere.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // readUInt32 returns a Java int, so an unsigned value above 2147483647
                        // comes back negative.
                        callSequence = input.readUInt32();
                        break;
                    }
                    case 16: {

                        callVersion = input.readUInt32();
                        break;
                    }
                    // 29 is field 3 with wire type 5: four little-endian bytes, not a varint.
                    case 29: {

                        recordTime = input.readFixed32();
                        break;
                    }
                    case 32: {

                        perPage = input.readUInt32();
                        break;
                    }
                    case 40: {

                        totalPage = input.readUInt32();
                        break;
                    }
                    case 48: {

                        curPage = input.readUInt32();
                        break;
                    }
                    case 56: {

                        recordTotal = input.readUInt32();
                        break;
                    }
                    case 64: {

                        curRecord = input.readUInt32();
                        break;
                    }
                    // 74 is field 9 with wire type 2 (length-delimited). readStringRequireUtf8
                    // throws InvalidProtocolBufferException on malformed UTF-8.
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        menuGroupEnName = s;
                        break;
                    }
                    case 80: {

                        menuGroupId = input.readUInt32();
                        break;
                    }
                    case 93: {

                        // 93 is field 11 with wire type 5, read as signed fixed32 so negative
                        // values keep their sign.
                        validTime = input.readSFixed32();
                        break;
                    }
                    case 98: {
                        String s = input.readStringRequireUtf8();

                        menuGroupResource = s;
                        break;
                    }
                    // 106 is field 13. Each occurrence appends one embedded Menutuple, so repeated
                    // tags add up rather than overwrite. The list starts as the immutable empty
                    // list, so the first element forces a new ArrayList.
                    case 106: {
                        if ((mutable_bitField0_ & 0x00001000) != 0x00001000) {
                            menuList = new ArrayList<Menutuple>();
                            mutable_bitField0_ |= 0x00001000;
                        }
                        menuList.add(
                                input.readMessage(Menutuple.parser(), extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches the partly filled instance, so builder mergeFrom can
            // still merge what was read before the error. PARSER removes the RuntimeException
            // wrapper again.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O failures are given the same exception shape, so callers handle only one
            // kind of error.
            throw new RuntimeException(
                    new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on success and failure alike, so even a partial message exposes only an
            // unmodifiable list.
            if ((mutable_bitField0_ & 0x00001000) == 0x00001000) {
                menuList = Collections.unmodifiableList(menuList);
            }
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.belvazo.hyh.proto.update.UpdateProto.internal_static_systemUpgrade_SyncResponse_descriptor;
    }

    /**
     * Supplies the reflection table that maps descriptor fields to this class and its builder.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.belvazo.hyh.proto.update.UpdateProto.internal_static_systemUpgrade_SyncResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SyncResponse.class, SyncResponseBuilder.class);
    }

    public int getCALLSEQUENCE() {
        return callSequence;
    }

    public int getCALLVERSION() {
        return callVersion;
    }

    /**
     * Returns the raw fixed32 bits, so an unsigned time above Integer.MAX_VALUE reads as negative.
     */
    public int getRecordtime() {
        return recordTime;
    }

    public int getPerpage() {
        return perPage;
    }

    public int getTotalpage() {
        return totalPage;
    }

    public int getCurpage() {
        return curPage;
    }

    public int getRecordtotal() {
        return recordTotal;
    }

    public int getCurrecord() {
        return curRecord;
    }

    /**
     * Returns the String form. If a ByteString is stored, it decodes the UTF-8 once and caches the
     * String, so later calls skip decoding.
     */
    public String getMenugroupenname() {
        Object ref = menuGroupEnName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            menuGroupEnName = s;
            return s;
        }
    }

    /**
     * The inverse of the getter above: it encodes the String and caches the ByteString. Calling
     * the two getters in turn converts the value again each time, because each one replaces the
     * stored form.
     */
    public ByteString
    getMenugroupennameBytes() {
        Object ref = menuGroupEnName;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            menuGroupEnName = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public int getMenugroupid() {
        return menuGroupId;
    }

    public int getValidtime() {
        return validTime;
    }

    /**
     * Lazily decodes and caches the String form, the same way as getMenugroupenname.
     */
    public String getMenugroupresource() {
        Object ref = menuGroupResource;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            menuGroupResource = s;
            return s;
        }
    }

    /**
     * Encodes and caches the ByteString form. writeTo and getSerializedSize call it to test for
     * emptiness.
     */
    public ByteString
    getMenugroupresourceBytes() {
        Object ref = menuGroupResource;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            menuGroupResource = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Menutuple> getMenulistList() {
        return menuList;
    }

    /**
     * The same list, typed as the read-only view interface.
     */
    public List<? extends MenutupleOrBuilder>
    getMenulistOrBuilderList() {
        return menuList;
    }

    public int getMenulistCount() {
        return menuList.size();
    }

    /**
     * An index outside 0 to count - 1 throws from List.get; for example, index 0 on an empty list
     * throws IndexOutOfBoundsException.
     */
    public Menutuple getMenulist(int index) {
        return menuList.get(index);
    }

    public MenutupleOrBuilder getMenulistOrBuilder(
            int index) {
        return menuList.get(index);
    }

    /**
     * No field is required, so there is nothing to test, and the first call caches 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and leaves out any scalar equal to zero and
     * any empty string, so a message with every field at its default writes zero bytes. The wire
     * types here have to match the parser's tags; for example, recordTime is always written as
     * fixed32, which is 5 bytes with its tag.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (callSequence != 0) {
            output.writeUInt32(1, callSequence);
        }
        if (callVersion != 0) {
            output.writeUInt32(2, callVersion);
        }
        if (recordTime != 0) {
            output.writeFixed32(3, recordTime);
        }
        if (perPage != 0) {
            output.writeUInt32(4, perPage);
        }
        if (totalPage != 0) {
            output.writeUInt32(5, totalPage);
        }
        if (curPage != 0) {
            output.writeUInt32(6, curPage);
        }
        if (recordTotal != 0) {
            output.writeUInt32(7, recordTotal);
        }
        if (curRecord != 0) {
            output.writeUInt32(8, curRecord);
        }
        // getMenugroupennameBytes caches the ByteString form, so writeString then receives bytes
        // and does not encode a second time.
        if (!getMenugroupennameBytes().isEmpty()) {
            GeneratedMessage.writeString(output, 9, menuGroupEnName);
        }
        if (menuGroupId != 0) {
            output.writeUInt32(10, menuGroupId);
        }
        if (validTime != 0) {
            output.writeSFixed32(11, validTime);
        }
        if (!getMenugroupresourceBytes().isEmpty()) {
            GeneratedMessage.writeString(output, 12, menuGroupResource);
        }
        // Each element is written as its own length-delimited field 13, one tag per entry, in list
        // order.
        for (int i = 0; i < menuList.size(); i++) {
            output.writeMessage(13, menuList.get(i));
        }
    }

    /**
     * The size is kept in memoizedSize, with -1 meaning not yet computed; no method of the message
     * changes field values after construction, so the cached size stays valid. The field checks
     * mirror writeTo and have to change with it. Example: only callSequence = 300 set gives 1 tag
     * byte + 2 varint bytes = 3.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (callSequence != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(1, callSequence);
        }
        if (callVersion != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(2, callVersion);
        }
        if (recordTime != 0) {
            size += CodedOutputStream
                    .computeFixed32Size(3, recordTime);
        }
        if (perPage != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(4, perPage);
        }
        if (totalPage != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(5, totalPage);
        }
        if (curPage != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, curPage);
        }
        if (recordTotal != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(7, recordTotal);
        }
        if (curRecord != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(8, curRecord);
        }
        if (!getMenugroupennameBytes().isEmpty()) {
            size += GeneratedMessage.computeStringSize(9, menuGroupEnName);
        }
        if (menuGroupId != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(10, menuGroupId);
        }
        if (validTime != 0) {
            size += CodedOutputStream
                    .computeSFixed32Size(11, validTime);
        }
        if (!getMenugroupresourceBytes().isEmpty()) {
            size += GeneratedMessage.computeStringSize(12, menuGroupResource);
        }
        for (int i = 0; i < menuList.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(13, menuList.get(i));
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands the input to PARSER, which builds through the streaming
     * constructor and then checks isInitialized. Errors surface as InvalidProtocolBufferException.
     */
    public static SyncResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SyncResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SyncResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SyncResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SyncResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static SyncResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another in one stream. Returns null if the stream is already at its end.
     */
    public static SyncResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static SyncResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Reads from the stream's current position up to its limit or end.
     */
    public static SyncResponse parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static SyncResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public SyncResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns a fresh empty builder.
     */
    public static SyncResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder through mergeFrom.
     */
    public static SyncResponseBuilder newBuilder(SyncResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to merge, so that case skips mergeFrom. Any other instance
     * copies its non-default fields in.
     */
    public SyncResponseBuilder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new SyncResponseBuilder() : new SyncResponseBuilder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, for when this message is edited as a nested
     * field.
     */
    @java.lang.Override
    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return createBuilder(parent);
    }

    protected SyncResponseBuilder createBuilder(
            BuilderParent parent) {
        return new SyncResponseBuilder(parent);
    }

    public static SyncResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SyncResponse> parser() {
        return PARSER;
    }

    public Parser<SyncResponse> getParserForType() {
        return PARSER;
    }

    public SyncResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable mirror of the message's fields. The menu list lives in one of two places: in
     * menuList, where bit 0x1000 of bitField0 marks it as this builder's own ArrayList, or, once
     * getMenuListFieldBuilder has run, in menuListBuilder with menuList set to null. The code here
     * checks menuListBuilder first to learn which one is live.
     */
    public static final class SyncResponseBuilder
            extends GeneratedMessage.Builder<SyncResponseBuilder> implements SyncResponseOrBuilder {
        private int bitField0;
        private int callSequence;
        private int callVersion;
        private int recordTime;
        private int perPage;
        private int totalPage;
        private int curPage;
        private int recordTotal;
        private int curRecord;
        /**
         * String or ByteString; mergeFrom copies the message's stored form as it is.
         */
        private Object menuGroupEnName = "";
        private int menuGroupId;
        private int validTime;
        private Object menuGroupResource = "";
        /**
         * Starts as the immutable empty list. ensureMenuListIsMutable copies it before any add.
         */
        private List<Menutuple> menuList =
                Collections.emptyList();
        private RepeatedFieldBuilder<
                Menutuple, Menutuple.MenutupleBuilder, MenutupleOrBuilder> menuListBuilder;

        private SyncResponseBuilder() {
            maybeForceBuilderInitialization();
        }

        private SyncResponseBuilder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When alwaysUseFieldBuilders is set, the list moves into the field builder at once.
         * Otherwise that happens only when getMenuListFieldBuilder is called.
         */
        private void maybeForceBuilderInitialization() {
            if (SyncResponse.alwaysUseFieldBuilders) {
                getMenuListFieldBuilder();
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.belvazo.hyh.proto.update.UpdateProto.internal_static_systemUpgrade_SyncResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SyncResponse.class, SyncResponseBuilder.class);
        }

        /**
         * Resets every field to its default. With a plain list, it swaps in the immutable empty
         * list and clears the ownership bit; with a field builder, it empties the builder in
         * place.
         */
        public SyncResponseBuilder clear() {
            super.clear();
            callSequence = 0;

            callVersion = 0;

            recordTime = 0;

            perPage = 0;

            totalPage = 0;

            curPage = 0;

            recordTotal = 0;

            curRecord = 0;

            menuGroupEnName = "";

            menuGroupId = 0;

            validTime = 0;

            menuGroupResource = "";

            if (menuListBuilder == null) {
                menuList = Collections.emptyList();
                bitField0 = (bitField0 & ~0x00001000);
            } else {
                menuListBuilder.clear();
            }
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return com.belvazo.hyh.proto.update.UpdateProto.internal_static_systemUpgrade_SyncResponse_descriptor;
        }

        public SyncResponse getDefaultInstanceForType() {
            return SyncResponse.getDefaultInstance();
        }

        /**
         * The message's isInitialized has no required field to check, so this returns the same
         * result as buildPartial.
         */
        public SyncResponse build() {
            SyncResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies scalars and string references into a new message. A plain list is made
         * unmodifiable and its ownership bit cleared, so the builder and the message share one
         * list, and a later add in the builder copies it first through ensureMenuListIsMutable.
         */
        public SyncResponse buildPartial() {
            SyncResponse result = new SyncResponse(this);
            int from_bitField0_ = bitField0;
            result.callSequence = callSequence;
            result.callVersion = callVersion;
            result.recordTime = recordTime;
            result.perPage = perPage;
            result.totalPage = totalPage;
            result.curPage = curPage;
            result.recordTotal = recordTotal;
            result.curRecord = curRecord;
            result.menuGroupEnName = menuGroupEnName;
            result.menuGroupId = menuGroupId;
            result.validTime = validTime;
            result.menuGroupResource = menuGroupResource;
            if (menuListBuilder == null) {
                if (((bitField0 & 0x00001000) == 0x00001000)) {
                    menuList = Collections.unmodifiableList(menuList);
                    bitField0 = (bitField0 & ~0x00001000);
                }
                result.menuList = menuList;
            } else {
                result.menuList = menuListBuilder.build();
            }
            result.bitField0 = 0;
            onBuilt();
            return result;
        }

        /**
         * A SyncResponse takes the typed path below. Any other message goes to the superclass's
         * reflective merge.
         */
        public SyncResponseBuilder mergeFrom(Message other) {
            if (other instanceof SyncResponse) {
                return mergeFrom((SyncResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only non-zero numbers and non-empty strings overwrite, so a zero in other never clears a
         * value set here. Example: the builder has curPage 4, and other has curPage 0 and perPage
         * 20; the result is curPage 4 and perPage 20.
         */
        public SyncResponseBuilder mergeFrom(SyncResponse other) {
            if (other == SyncResponse.getDefaultInstance()) return this;
            if (other.getCALLSEQUENCE() != 0) {
                setCallSequence(other.getCALLSEQUENCE());
            }
            if (other.getCALLVERSION() != 0) {
                setCallVersion(other.getCALLVERSION());
            }
            if (other.getRecordtime() != 0) {
                setRecordTime(other.getRecordtime());
            }
            if (other.getPerpage() != 0) {
                setPerPage(other.getPerpage());
            }
            if (other.getTotalpage() != 0) {
                setTotalPage(other.getTotalpage());
            }
            if (other.getCurpage() != 0) {
                setCurPage(other.getCurpage());
            }
            if (other.getRecordtotal() != 0) {
                setRecordTotal(other.getRecordtotal());
            }
            if (other.getCurrecord() != 0) {
                setCurRecord(other.getCurrecord());
            }
            // Copies the stored String or ByteString as it is, so nothing is encoded again.
            if (!other.getMenugroupenname().isEmpty()) {
                menuGroupEnName = other.menuGroupEnName;
                onChanged();
            }
            if (other.getMenugroupid() != 0) {
                setMenuGroupId(other.getMenugroupid());
            }
            if (other.getValidtime() != 0) {
                setValidTime(other.getValidtime());
            }
            if (!other.getMenugroupresource().isEmpty()) {
                menuGroupResource = other.menuGroupResource;
                onChanged();
            }
            // If this side already has entries, other's entries are appended. If this side is
            // empty, it takes other's list without copying and clears the ownership bit, so any
            // later add copies the list first.
            if (menuListBuilder == null) {
                if (!other.menuList.isEmpty()) {
                    if (menuList.isEmpty()) {
                        menuList = other.menuList;
                        bitField0 = (bitField0 & ~0x00001000);
                    } else {
                        ensureMenuListIsMutable();
                        menuList.addAll(other.menuList);
                    }
                    onChanged();
                }
            } else {
                if (!other.menuList.isEmpty()) {
                    // An empty field builder is discarded and replaced by other's list. It is
                    // created again only when alwaysUseFieldBuilders is set.
                    if (menuListBuilder.isEmpty()) {
                        menuListBuilder.dispose();
                        menuListBuilder = null;
                        menuList = other.menuList;
                        bitField0 = (bitField0 & ~0x00001000);
                        menuListBuilder =
                                SyncResponse.alwaysUseFieldBuilders ?
                                        getMenuListFieldBuilder() : null;
                    } else {
                        menuListBuilder.addAllMessages(other.menuList);
                    }
                }
            }
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and then merges it. On a protocol or I/O error, the finally block
         * still merges the partial message attached by the parsing constructor before the
         * exception propagates, so fields read before the failure are kept.
         */
        public SyncResponseBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SyncResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SyncResponse) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Setters store any int, zero included, and call onChanged. A stored zero makes that field
         * absent on the wire.
         */
        public SyncResponseBuilder setCallSequence(int value) {

            callSequence = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setCallVersion(int value) {

            callVersion = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setRecordTime(int value) {

            recordTime = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setPerPage(int value) {

            perPage = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setTotalPage(int value) {

            totalPage = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setCurPage(int value) {

            curPage = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setRecordTotal(int value) {

            recordTotal = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setCurRecord(int value) {

            curRecord = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setMenuGroupId(int value) {

            menuGroupId = value;
            onChanged();
            return this;
        }

        public SyncResponseBuilder setValidTime(int value) {

            validTime = value;
            onChanged();
            return this;
        }

        /**
         * The first time this builder needs to add, it copies the list into a new ArrayList, so a
         * list shared with a built message or taken from another message is left unchanged. The
         * bit then marks the copy as this builder's own.
         */
        private void ensureMenuListIsMutable() {
            if (!((bitField0 & 0x00001000) == 0x00001000)) {
                menuList = new ArrayList<Menutuple>(menuList);
                bitField0 |= 0x00001000;
            }
        }

        /**
         * On the first call, moves the list into a RepeatedFieldBuilder, passing the ownership bit
         * so the field builder knows whether it may change the list in place. menuList is then set
         * to null, so only the field builder holds the entries.
         */
        private RepeatedFieldBuilder<
                Menutuple, Menutuple.MenutupleBuilder, MenutupleOrBuilder>
        getMenuListFieldBuilder() {
            if (menuListBuilder == null) {
                menuListBuilder = new RepeatedFieldBuilder<
                        Menutuple, Menutuple.MenutupleBuilder, MenutupleOrBuilder>(
                        menuList,
                        ((bitField0 & 0x00001000) == 0x00001000),
                        getParentForChildren(),
                        isClean());
                menuList = null;
            }
            return menuListBuilder;
        }

        public final SyncResponseBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        public final SyncResponseBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }
}
