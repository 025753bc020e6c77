/*
 * Holds one menu record as an immutable protocol buffer message with ten scalar fields (flags,
 * ids, an order, two strings and three raw byte fields), together with its builder and parser.
 * Incoming bytes go through PARSER, which runs the stream constructor; it reads tags until end of
 * input, keeps the ten known field numbers and skips all others. Outgoing data goes through
 * writeTo and getSerializedSize, which apply the same skip-if-default tests so the memoized size
 * matches the bytes written. MenutupleBuilder gathers values, mergeMenutuple copies only
 * non-default fields, and buildPartial copies the builder's fields into a new instance.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class Menutuple extends GeneratedMessage implements MenutupleOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Each field number combines with a wire type to give the tags matched in the parsing
     * constructor; field 2 is length-delimited (type 2), so its tag is (2 << 3) | 2 = 18.
     */
    public static final int NEEDUSERCHECK_FIELD_NUMBER = 1;
    private boolean needUserCheck;

    public static final int MENUENNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, and the getters swap it to whichever form was last
     * asked for; volatile makes the swapped reference visible to other threads.
     */
    private volatile Object menuEnName;

    public static final int MENUID_FIELD_NUMBER = 3;
    private long menuId;

    public static final int MENUORDER_FIELD_NUMBER = 4;
    /**
     * Read from the wire as unsigned 32-bit but stored in a signed int, so values above 2147483647
     * appear negative: 3000000000 reads back as -1294967296.
     */
    private int menuOrder;

    public static final int MENUPID_FIELD_NUMBER = 5;
    private long menuPid;

    public static final int MENUIMG_FIELD_NUMBER = 6;
    private volatile Object menuImg;

    public static final int MENUIFTITLE_FIELD_NUMBER = 7;
    /**
     * Byte fields keep raw bytes with no UTF-8 check, unlike the two string fields.
     */
    private ByteString menuIfTitle;

    public static final int MENUIFDESC_FIELD_NUMBER = 8;
    private ByteString menuIfDesc;

    public static final int MENUIFLINK_FIELD_NUMBER = 9;
    private ByteString menuIfLink;

    public static final int MENUSTATE_FIELD_NUMBER = 10;
    private boolean menuState;

    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means initialized, 0 means
     * not.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return createBuilder(parent);
    }

    private Menutuple(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its proto default; this serves both DEFAULT_INSTANCE and the starting
     * state of the parsing constructor, so fields absent from the input keep these values.
     */
    private Menutuple() {
        needUserCheck = false;
        menuEnName = "";
        menuId = 0L;
        menuOrder = 0;
        menuPid = 0L;
        menuImg = "";
        menuIfTitle = ByteString.EMPTY;
        menuIfDesc = ByteString.EMPTY;
        menuIfLink = ByteString.EMPTY;
        menuState = false;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always the empty set, because the parsing loop skips unrecognised fields instead of
        // storing them.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until readTag returns 0 at end of input or skipField reports an end-group tag. A
     * field number seen twice overwrites the earlier value, so the last occurrence wins.
     */
    private Menutuple(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unknown tags are skipped and lost; the default label sits first, but
                        // Java matches case labels by value, so their order has no effect.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    // Tag 8 is field 1 with varint wire type 0: (1 << 3) | 0.
                    case 8:
                        needUserCheck = input.readBool();
                        break;
                    case 18:
                        // Rejects input whose bytes are not valid UTF-8, unlike the byte fields
                        // read below.
                        menuEnName = input.readStringRequireUtf8();
                        break;
                    case 24:
                        menuId = input.readUInt64();
                        break;
                    case 32:
                        menuOrder = input.readUInt32();
                        break;
                    case 40:
                        menuPid = input.readUInt64();
                        break;
                    case 50:
                        menuImg = input.readStringRequireUtf8();
                        break;
                    case 58:
                        menuIfTitle = input.readBytes();
                        break;
                    case 66:
                        menuIfDesc = input.readBytes();
                        break;
                    case 74:
                        menuIfLink = input.readBytes();
                        break;
                    case 80:
                        menuState = input.readBool();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Wraps parse errors as unchecked exceptions carrying the partly filled message;
            // PARSER unwraps them back into InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O failures become InvalidProtocolBufferException first, so callers see one
            // exception type either way.
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs whether parsing finished normally or threw.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return com.belvazo.hyh.proto.update.UpdateProto.menutupleDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and its builder the first time they are
        // needed; the builder uses the same table.
        return com.belvazo.hyh.proto.update.UpdateProto.menutupleFieldAccessorTable.ensureFieldAccessorsInitialized(Menutuple.class, MenutupleBuilder.class);
    }

    public boolean getNeedusercheck() {
        return needUserCheck;
    }

    public String getMenuenname() {
        // Storing the decoded String means the bytes are decoded only once, until
        // getMenuennameBytes swaps the field back.
        Object ref = menuEnName;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            menuEnName = s;
            return s;
        }
    }

    public ByteString getMenuennameBytes() {
        Object ref = menuEnName;
        if (ref instanceof String) {
            // Encodes once and caches the bytes, so writeTo and getSerializedSize, which both call
            // this, reuse them; a later getMenuenname converts back to a String.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            menuEnName = b;
            return b;
        } else return (ByteString) ref;
    }

    public long getMenuid() {
        return menuId;
    }

    public int getMenuorder() {
        return menuOrder;
    }

    public long getMenupid() {
        return menuPid;
    }

    public String getMenuimg() {
        Object ref = menuImg;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            menuImg = s;
            return s;
        }
    }

    public ByteString getMenuimgBytes() {
        Object ref = menuImg;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            menuImg = b;
            return b;
        } else return (ByteString) ref;
    }

    public ByteString getMenuiftitle() {
        return menuIfTitle;
    }

    public ByteString getMenuifdesc() {
        return menuIfDesc;
    }

    public ByteString getMenuiflink() {
        return menuIfLink;
    }

    public boolean getMenustate() {
        return menuState;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (needUserCheck != false) {
            output.writeBool(1, needUserCheck);
        }
        // Tests emptiness on the UTF-8 bytes; writeString then takes whichever form the field
        // holds, which is now the ByteString just cached.
        if (!getMenuennameBytes().isEmpty()) {
            GeneratedMessage.writeString(output, 2, menuEnName);
        }
        if (menuId != 0L) {
            output.writeUInt64(3, menuId);
        }
        if (menuOrder != 0) {
            output.writeUInt32(4, menuOrder);
        }
        if (menuPid != 0L) {
            output.writeUInt64(5, menuPid);
        }
        if (!getMenuimgBytes().isEmpty()) {
            GeneratedMessage.writeString(output, 6, menuImg);
        }
        if (!menuIfTitle.isEmpty()) {
            output.writeBytes(7, menuIfTitle);
        }
        if (!menuIfDesc.isEmpty()) {
            output.writeBytes(8, menuIfDesc);
        }
        if (!menuIfLink.isEmpty()) {
            output.writeBytes(9, menuIfLink);
        }
        if (menuState != false) {
            output.writeBool(10, menuState);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // Memoizing holds because the message does not change after construction; -1 marks a size
        // not yet computed.
        if (size != -1) return size;

        size = 0;
        if (needUserCheck != false) {
            size += CodedOutputStream.computeBoolSize(1, needUserCheck);
        }
        if (!getMenuennameBytes().isEmpty()) {
            size += GeneratedMessage.computeStringSize(2, menuEnName);
        }
        if (menuId != 0L) {
            size += CodedOutputStream.computeUInt64Size(3, menuId);
        }
        if (menuOrder != 0) {
            size += CodedOutputStream.computeUInt32Size(4, menuOrder);
        }
        if (menuPid != 0L) {
            size += CodedOutputStream.computeUInt64Size(5, menuPid);
        }
        if (!getMenuimgBytes().isEmpty()) {
            size += GeneratedMessage.computeStringSize(6, menuImg);
        }
        if (!menuIfTitle.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(7, menuIfTitle);
        }
        if (!menuIfDesc.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(8, menuIfDesc);
        }
        if (!menuIfLink.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(9, menuIfLink);
        }
        if (menuState != false) {
            size += CodedOutputStream.computeBoolSize(10, menuState);
        }
        memoizedSize = size;
        return size;
    }

    public static Menutuple parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Menutuple parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Menutuple parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Menutuple parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Menutuple parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Menutuple parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another on one stream.
     */
    public static Menutuple parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Menutuple parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Menutuple parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Menutuple parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public MenutupleBuilder newBuilderForType() {
        return newBuilder();
    }

    public static MenutupleBuilder newBuilder() {
        // Goes through toBuilder on the default instance, which hands back a fresh empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static MenutupleBuilder newBuilder(Menutuple prototype) {
        // Only the prototype's non-default fields reach the builder, following the tests in
        // mergeMenutuple.
        return DEFAULT_INSTANCE.toBuilder().mergeMenutuple(prototype);
    }

    @Override
    public MenutupleBuilder toBuilder() {
        // The default instance needs no merge, since every one of its fields would fail the
        // non-default tests.
        return this == DEFAULT_INSTANCE ? new MenutupleBuilder() : new MenutupleBuilder().mergeMenutuple(this);
    }

    protected MenutupleBuilder createBuilder(GeneratedMessage.BuilderParent parent) {
        // A builder given a parent reports its changes to that parent through onChanged.
        return new MenutupleBuilder(parent);
    }

    public static Menutuple getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Menutuple> parser() {
        return PARSER;
    }

    @Override
    public Parser<Menutuple> getParserForType() {
        return PARSER;
    }

    @Override
    public Menutuple getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Setters and merges change this builder's fields, and buildPartial copies them into a new
     * Menutuple, so later edits here do not reach messages already built.
     */
    public static final class MenutupleBuilder extends GeneratedMessage.Builder<MenutupleBuilder> implements MenutupleOrBuilder {

        /**
         * Primitive fields start at Java's false and 0, which match the proto defaults, so the
         * constructors set only the reference fields.
         */
        private boolean needUserCheck;

        private Object menuEnName;

        private long menuId;

        private int menuOrder;

        private long menuPid;

        private Object menuImg;

        private ByteString menuIfTitle;

        private ByteString menuIfDesc;

        private ByteString menuIfLink;

        private boolean menuState;

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return com.belvazo.hyh.proto.update.UpdateProto.menutupleFieldAccessorTable.ensureFieldAccessorsInitialized(Menutuple.class, MenutupleBuilder.class);
        }

        private MenutupleBuilder() {
            menuEnName = "";
            menuImg = "";
            menuIfTitle = ByteString.EMPTY;
            menuIfDesc = ByteString.EMPTY;
            menuIfLink = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        private MenutupleBuilder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            menuEnName = "";
            menuImg = "";
            menuIfTitle = ByteString.EMPTY;
            menuIfDesc = ByteString.EMPTY;
            menuIfLink = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (Menutuple.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public MenutupleBuilder clear() {
            // Must reset every field to the same defaults as the private Menutuple constructor, or
            // a cleared builder would build a non-default message.
            super.clear();
            needUserCheck = false;
            menuEnName = "";
            menuId = 0L;
            menuOrder = 0;
            menuPid = 0L;
            menuImg = "";
            menuIfTitle = ByteString.EMPTY;
            menuIfDesc = ByteString.EMPTY;
            menuIfLink = ByteString.EMPTY;
            menuState = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return com.belvazo.hyh.proto.update.UpdateProto.menutupleDescriptor;
        }

        @Override
        public Menutuple getDefaultInstanceForType() {
            return Menutuple.getDefaultInstance();
        }

        @Override
        public Menutuple build() {
            Menutuple result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Menutuple buildPartial() {
            // References are shared, not copied; String and ByteString are immutable, so later
            // builder changes replace the builder's reference without altering this message.
            Menutuple result = new Menutuple(this);
            result.needUserCheck = needUserCheck;
            result.menuEnName = menuEnName;
            result.menuId = menuId;
            result.menuOrder = menuOrder;
            result.menuPid = menuPid;
            result.menuImg = menuImg;
            result.menuIfTitle = menuIfTitle;
            result.menuIfDesc = menuIfDesc;
            result.menuIfLink = menuIfLink;
            result.menuState = menuState;
            onBuilt();
            return result;
        }

        @Override
        public MenutupleBuilder mergeFrom(Message other) {
            // Same-type messages take the field-by-field path; any other Message goes to the
            // superclass merge.
            if (other instanceof Menutuple) {
                return mergeMenutuple((Menutuple) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public MenutupleBuilder mergeMenutuple(Menutuple other) {
            // Merging the default instance returns at once; every field would fail the non-default
            // tests anyway.
            if (other == Menutuple.getDefaultInstance()) return this;
            if (other.getNeedusercheck() != false) {
                setNeedUserCheck(other.getNeedusercheck());
            }
            // The emptiness test decodes to a String if needed, while assigning other.menuEnName
            // directly keeps whichever form other holds without a second conversion.
            if (!other.getMenuenname().isEmpty()) {
                menuEnName = other.menuEnName;
                onChanged();
            }
            if (other.getMenuid() != 0L) {
                setMenuId(other.getMenuid());
            }
            if (other.getMenuorder() != 0) {
                setMenuOrder(other.getMenuorder());
            }
            if (other.getMenupid() != 0L) {
                setMenuPid(other.getMenupid());
            }
            if (!other.getMenuimg().isEmpty()) {
                menuImg = other.menuImg;
                onChanged();
            }
            // Each byte field is copied whenever the other's value is not the shared
            // ByteString.EMPTY reference.
            if (other.getMenuiftitle() != ByteString.EMPTY) {
                setMenuIfTitle(other.getMenuiftitle());
            }
            if (other.getMenuifdesc() != ByteString.EMPTY) {
                setMenuIfDesc(other.getMenuifdesc());
            }
            if (other.getMenuiflink() != ByteString.EMPTY) {
                setMenuIfLink(other.getMenuiflink());
            }
            if (other.getMenustate() != false) {
                setMenuState(other.getMenustate());
            }
            // Called even when no field was copied.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public MenutupleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                Menutuple parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Menutuple) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeMenutuple(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable t) {
                // Passes the original exception on unchanged, including checked ones, though this
                // method declares none.
                throw sneakyThrow(t);
            }
        }

        public MenutupleBuilder setNeedUserCheck(boolean value) {
            this.needUserCheck = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuId(long value) {
            this.menuId = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuOrder(int value) {
            this.menuOrder = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuPid(long value) {
            this.menuPid = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuIfTitle(ByteString value) {
            // Null is rejected here; the primitive setters accept any value, including zero, which
            // writeTo then omits.
            if (value == null) {
                throw new NullPointerException();
            }
            this.menuIfTitle = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuIfDesc(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.menuIfDesc = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuIfLink(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.menuIfLink = value;
            onChanged();
            return this;
        }

        public MenutupleBuilder setMenuState(boolean value) {
            this.menuState = value;
            onChanged();
            return this;
        }

        /**
         * Both ignore their argument, matching getUnknownFields, which always returns an empty
         * set.
         */
        public final MenutupleBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        public final MenutupleBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is erased, so the cast checks nothing at runtime, and at each call site the
            // compiler infers T as a runtime exception, so no throws clause is needed; the
            // RuntimeException return type lets callers write throw before the call.
            throw (T) thrown;
        }
    }

    /**
     * Holds every field at its default; getDefaultInstance and newBuilder return or start from it,
     * and toBuilder and mergeMenutuple compare against it by identity. The constructor it calls
     * does not touch PARSER, so initialising it first is fine.
     */
    private static final Menutuple DEFAULT_INSTANCE = new Menutuple();

    private static final Parser<Menutuple> PARSER = new AbstractParser<Menutuple>() {

        @Override
        public Menutuple parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            try {
                return new Menutuple(input, extensionRegistry);
            } catch (RuntimeException e) {
                // Restores the checked exception wrapped by the stream constructor; any other
                // runtime exception passes through unchanged.
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw e;
            }
        }
    };
}
