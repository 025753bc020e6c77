/*
 * Defines three protobuf-lite message types for a paged exchange. syncRequest carries two uint32
 * call fields, menugroupid and menugroupenname, seven boolean flags, a fixed32 lastupdate and
 * paging values; syncResponse returns paging totals, menu-group fields and a list of menutuple
 * entries; menutuple is a recursive node whose menutuples field holds child menutuple entries.
 * Each message keeps its fields in private slots that change only through its nested Builder,
 * which calls copyOnWrite first, or while a stream is parsed into a fresh instance. writeTo and
 * getSerializedSize skip every field still at its zero, false or empty value, and the static
 * parseFrom helpers reach dynamicMethod to read tags one at a time. Each message has one frozen
 * DEFAULT_INSTANCE that seeds builders and parsers and supplies the cleared values of string and
 * bytes fields.
 */
package com.belvazo.hyhcore.entity;

/**
 * Only holds the three message types and their read-only interfaces as static nested members; it
 * has no fields of its own.
 */
public final class HyhSyncProto {
  /**
   * The private constructor keeps this holder from being instantiated, because every member is
   * static.
   */
  private HyhSyncProto() {}
  /**
   * Leaves the registry unchanged because none of the messages here declare extensions; calling it
   * has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by syncRequest and its Builder, so code that only reads can accept
   * either a finished message or one still being built. Fields declared uint32 or fixed32 come
   * back as Java int, so values above 2147483647 read as negative; for example 4294967295 on the
   * wire reads as -1.
   */
  public interface syncRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    int getCALLSEQUENCE();

    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    int getCALLVERSION();

    /**
     * <code>uint32 menugroupid = 3;</code>
     */
    int getMenugroupid();

    /**
     * <code>string menugroupenname = 4;</code>
     */
    String getMenugroupenname();
    /**
     * <code>string menugroupenname = 4;</code>
     */
    com.google.protobuf.ByteString
        getMenugroupennameBytes();

    /**
     * <code>uint32 appversion = 5;</code>
     */
    int getAppversion();

    /**
     * <code>bool menugroupifnoresource = 6;</code>
     */
    boolean getMenugroupifnoresource();

    /**
     * <code>bool menuifnopid = 7;</code>
     */
    boolean getMenuifnopid();

    /**
     * <code>bool menuifnoimg = 8;</code>
     */
    boolean getMenuifnoimg();

    /**
     * <code>bool menuifnotitle = 9;</code>
     */
    boolean getMenuifnotitle();

    /**
     * <code>bool menuifnodesc = 10;</code>
     */
    boolean getMenuifnodesc();

    /**
     * <code>bool menuifnolink = 11;</code>
     */
    boolean getMenuifnolink();

    /**
     * <code>bool menuifstate = 12;</code>
     */
    boolean getMenuifstate();

    /**
     * <code>fixed32 lastupdate = 13;</code>
     */
    int getLastupdate();

    /**
     * <code>uint32 perpage = 14;</code>
     */
    int getPerpage();

    /**
     * <code>uint32 curpage = 15;</code>
     */
    int getCurpage();
  }
  /**
   * Protobuf type {@code syncRequest}
   */
  public static final class syncRequest extends
      com.google.protobuf.GeneratedMessageLite<
          syncRequest, syncRequest.Builder> implements
      syncRequestOrBuilder {
    /**
     * Only the string field needs explicit setup; int and boolean fields start at Java's 0 and
     * false, which equal the proto3 defaults, so a fresh instance holds the same values as the
     * default message.
     */
    private syncRequest() {
      menugroupenname_ = "";
    }
    /**
     * Field numbers are part of the wire format; changing one makes this class read and write
     * bytes that the peer decodes into a different field or drops.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    /**
     * Holds a uint32 in a signed int; to use it as unsigned, widen with Integer.toUnsignedLong,
     * e.g. -1 becomes 4294967295.
     */
    private int cALLSEQUENCE_;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return cALLSEQUENCE_;
    }
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    private void setCALLSEQUENCE(int value) {
      
      // Private so that only the Builder, after copyOnWrite, writes here; any int is accepted, and
      // a negative one is sent as its unsigned 32-bit pattern in five varint bytes.
      cALLSEQUENCE_ = value;
    }
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    private void clearCALLSEQUENCE() {
      
      // Zero is the proto3 default, so after clearing, writeTo omits the field and a receiver
      // reads 0 as if it had never been set.
      cALLSEQUENCE_ = 0;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    /**
     * Same storage rule as cALLSEQUENCE_: a uint32 in an int, omitted from the output while 0.
     */
    private int cALLVERSION_;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return cALLVERSION_;
    }
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    private void setCALLVERSION(int value) {
      
      cALLVERSION_ = value;
    }
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    private void clearCALLVERSION() {
      
      cALLVERSION_ = 0;
    }

    public static final int MENUGROUPID_FIELD_NUMBER = 3;
    /**
     * A value of 0 cannot be told apart from an unset menugroupid once encoded, because writeTo
     * skips zero.
     */
    private int menugroupid_;
    /**
     * <code>uint32 menugroupid = 3;</code>
     */
    public int getMenugroupid() {
      return menugroupid_;
    }
    /**
     * <code>uint32 menugroupid = 3;</code>
     */
    private void setMenugroupid(int value) {
      
      menugroupid_ = value;
    }
    /**
     * <code>uint32 menugroupid = 3;</code>
     */
    private void clearMenugroupid() {
      
      menugroupid_ = 0;
    }

    public static final int MENUGROUPENNAME_FIELD_NUMBER = 4;
    /**
     * Never null: the constructor sets it to empty, both setters reject null, parsing stores the
     * non-null result of readStringRequireUtf8, and clear copies the default's empty string.
     * writeTo and getSerializedSize rely on this when they call isEmpty without a null check.
     */
    private String menugroupenname_;
    /**
     * <code>string menugroupenname = 4;</code>
     */
    public String getMenugroupenname() {
      return menugroupenname_;
    }
    /**
     * <code>string menugroupenname = 4;</code>
     */
    public com.google.protobuf.ByteString
        getMenugroupennameBytes() {
      // Encodes the stored String to a new UTF-8 ByteString on each call, so repeated calls
      // allocate again; only the String form is kept in the field.
      return com.google.protobuf.ByteString.copyFromUtf8(menugroupenname_);
    }
    /**
     * <code>string menugroupenname = 4;</code>
     */
    private void setMenugroupenname(
        String value) {
      // Rejecting null here keeps the never-null rule for the field; to go back to the default,
      // call clear instead.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menugroupenname_ = value;
    }
    /**
     * <code>string menugroupenname = 4;</code>
     */
    private void clearMenugroupenname() {
      
      // Copies the value from the shared default instance, which its constructor set to the empty
      // string, so the field is omitted from the output afterwards.
      menugroupenname_ = getDefaultInstance().getMenugroupenname();
    }
    /**
     * <code>string menugroupenname = 4;</code>
     */
    private void setMenugroupennameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected here with IllegalArgumentException before
  // conversion, the same condition that readStringRequireUtf8 enforces when parsing this field.
  checkByteStringIsUtf8(value);
      menugroupenname_ = value.toStringUtf8();
    }

    public static final int APPVERSION_FIELD_NUMBER = 5;
    /**
     * uint32 in an int; omitted from the output while 0.
     */
    private int appversion_;
    /**
     * <code>uint32 appversion = 5;</code>
     */
    public int getAppversion() {
      return appversion_;
    }
    /**
     * <code>uint32 appversion = 5;</code>
     */
    private void setAppversion(int value) {
      
      appversion_ = value;
    }
    /**
     * <code>uint32 appversion = 5;</code>
     */
    private void clearAppversion() {
      
      appversion_ = 0;
    }

    public static final int MENUGROUPIFNORESOURCE_FIELD_NUMBER = 6;
    /**
     * proto3 bool: false is the default and is not written, so a receiver cannot tell an explicit
     * false from an absent flag.
     */
    private boolean menugroupifnoresource_;
    /**
     * <code>bool menugroupifnoresource = 6;</code>
     */
    public boolean getMenugroupifnoresource() {
      return menugroupifnoresource_;
    }
    /**
     * <code>bool menugroupifnoresource = 6;</code>
     */
    private void setMenugroupifnoresource(boolean value) {
      
      menugroupifnoresource_ = value;
    }
    /**
     * <code>bool menugroupifnoresource = 6;</code>
     */
    private void clearMenugroupifnoresource() {
      
      menugroupifnoresource_ = false;
    }

    public static final int MENUIFNOPID_FIELD_NUMBER = 7;
    /**
     * Like the other flags, only true reaches the wire, costing two bytes: one tag byte and one
     * value byte.
     */
    private boolean menuifnopid_;
    /**
     * <code>bool menuifnopid = 7;</code>
     */
    public boolean getMenuifnopid() {
      return menuifnopid_;
    }
    /**
     * <code>bool menuifnopid = 7;</code>
     */
    private void setMenuifnopid(boolean value) {
      
      menuifnopid_ = value;
    }
    /**
     * <code>bool menuifnopid = 7;</code>
     */
    private void clearMenuifnopid() {
      
      menuifnopid_ = false;
    }

    public static final int MENUIFNOIMG_FIELD_NUMBER = 8;
    private boolean menuifnoimg_;
    /**
     * <code>bool menuifnoimg = 8;</code>
     */
    public boolean getMenuifnoimg() {
      return menuifnoimg_;
    }
    /**
     * <code>bool menuifnoimg = 8;</code>
     */
    private void setMenuifnoimg(boolean value) {
      
      menuifnoimg_ = value;
    }
    /**
     * <code>bool menuifnoimg = 8;</code>
     */
    private void clearMenuifnoimg() {
      
      menuifnoimg_ = false;
    }

    public static final int MENUIFNOTITLE_FIELD_NUMBER = 9;
    private boolean menuifnotitle_;
    /**
     * <code>bool menuifnotitle = 9;</code>
     */
    public boolean getMenuifnotitle() {
      return menuifnotitle_;
    }
    /**
     * <code>bool menuifnotitle = 9;</code>
     */
    private void setMenuifnotitle(boolean value) {
      
      menuifnotitle_ = value;
    }
    /**
     * <code>bool menuifnotitle = 9;</code>
     */
    private void clearMenuifnotitle() {
      
      menuifnotitle_ = false;
    }

    public static final int MENUIFNODESC_FIELD_NUMBER = 10;
    private boolean menuifnodesc_;
    /**
     * <code>bool menuifnodesc = 10;</code>
     */
    public boolean getMenuifnodesc() {
      return menuifnodesc_;
    }
    /**
     * <code>bool menuifnodesc = 10;</code>
     */
    private void setMenuifnodesc(boolean value) {
      
      menuifnodesc_ = value;
    }
    /**
     * <code>bool menuifnodesc = 10;</code>
     */
    private void clearMenuifnodesc() {
      
      menuifnodesc_ = false;
    }

    public static final int MENUIFNOLINK_FIELD_NUMBER = 11;
    private boolean menuifnolink_;
    /**
     * <code>bool menuifnolink = 11;</code>
     */
    public boolean getMenuifnolink() {
      return menuifnolink_;
    }
    /**
     * <code>bool menuifnolink = 11;</code>
     */
    private void setMenuifnolink(boolean value) {
      
      menuifnolink_ = value;
    }
    /**
     * <code>bool menuifnolink = 11;</code>
     */
    private void clearMenuifnolink() {
      
      menuifnolink_ = false;
    }

    public static final int MENUIFSTATE_FIELD_NUMBER = 12;
    /**
     * Last of the seven boolean flags, fields 6 through 12; each is encoded and merged the same
     * way.
     */
    private boolean menuifstate_;
    /**
     * <code>bool menuifstate = 12;</code>
     */
    public boolean getMenuifstate() {
      return menuifstate_;
    }
    /**
     * <code>bool menuifstate = 12;</code>
     */
    private void setMenuifstate(boolean value) {
      
      menuifstate_ = value;
    }
    /**
     * <code>bool menuifstate = 12;</code>
     */
    private void clearMenuifstate() {
      
      menuifstate_ = false;
    }

    public static final int LASTUPDATE_FIELD_NUMBER = 13;
    /**
     * Declared fixed32, so when present it always takes four value bytes after the tag, unlike the
     * varint fields, where a small value such as 5 takes one byte.
     */
    private int lastupdate_;
    /**
     * <code>fixed32 lastupdate = 13;</code>
     */
    public int getLastupdate() {
      return lastupdate_;
    }
    /**
     * <code>fixed32 lastupdate = 13;</code>
     */
    private void setLastupdate(int value) {
      
      lastupdate_ = value;
    }
    /**
     * <code>fixed32 lastupdate = 13;</code>
     */
    private void clearLastupdate() {
      
      lastupdate_ = 0;
    }

    public static final int PERPAGE_FIELD_NUMBER = 14;
    /**
     * Field 14 in this message; syncResponse numbers its own perpage field 4, and the two
     * numberings are independent.
     */
    private int perpage_;
    /**
     * <code>uint32 perpage = 14;</code>
     */
    public int getPerpage() {
      return perpage_;
    }
    /**
     * <code>uint32 perpage = 14;</code>
     */
    private void setPerpage(int value) {
      
      perpage_ = value;
    }
    /**
     * <code>uint32 perpage = 14;</code>
     */
    private void clearPerpage() {
      
      perpage_ = 0;
    }

    public static final int CURPAGE_FIELD_NUMBER = 15;
    /**
     * Field 15, the highest number here; its tag 120 still fits in a single byte because it is
     * below 128.
     */
    private int curpage_;
    /**
     * <code>uint32 curpage = 15;</code>
     */
    public int getCurpage() {
      return curpage_;
    }
    /**
     * <code>uint32 curpage = 15;</code>
     */
    private void setCurpage(int value) {
      
      curpage_ = value;
    }
    /**
     * <code>uint32 curpage = 15;</code>
     */
    private void clearCurpage() {
      
      curpage_ = 0;
    }

    /**
     * Writes fields in ascending field-number order and skips each one still at its default. The
     * total written must equal getSerializedSize, so a change to one method needs the matching
     * change in the other.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: cALLSEQUENCE_ = 300 writes tag byte 8 (field 1 shifted left three bits, varint
      // wire type 0), then varint bytes 0xAC 0x02, three bytes in all.
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      if (menugroupid_ != 0) {
        output.writeUInt32(3, menugroupid_);
      }
      // Checks isEmpty rather than null because the field is kept non-null; an empty name is
      // treated as the default and omitted.
      if (!menugroupenname_.isEmpty()) {
        output.writeString(4, getMenugroupenname());
      }
      if (appversion_ != 0) {
        output.writeUInt32(5, appversion_);
      }
      // The comparison with false is just the value itself, so only true is written.
      if (menugroupifnoresource_ != false) {
        output.writeBool(6, menugroupifnoresource_);
      }
      if (menuifnopid_ != false) {
        output.writeBool(7, menuifnopid_);
      }
      if (menuifnoimg_ != false) {
        output.writeBool(8, menuifnoimg_);
      }
      if (menuifnotitle_ != false) {
        output.writeBool(9, menuifnotitle_);
      }
      if (menuifnodesc_ != false) {
        output.writeBool(10, menuifnodesc_);
      }
      if (menuifnolink_ != false) {
        output.writeBool(11, menuifnolink_);
      }
      if (menuifstate_ != false) {
        output.writeBool(12, menuifstate_);
      }
      // writeFixed32 produces tag 109 (13 << 3 | 5) and four little-endian bytes, so lastupdate =
      // 1 still costs five bytes.
      if (lastupdate_ != 0) {
        output.writeFixed32(13, lastupdate_);
      }
      if (perpage_ != 0) {
        output.writeUInt32(14, perpage_);
      }
      if (curpage_ != 0) {
        output.writeUInt32(15, curpage_);
      }
    }

    /**
     * Caches the computed size in memoizedSerializedSize, where -1 means not yet computed. The
     * cache assumes the message does not change after its size is first taken, so mutation has to
     * go through a builder rather than through this instance.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Mirrors writeTo field by field; with only cALLSEQUENCE_ = 300 set, the total is 3 (one tag
      // byte plus two varint bytes).
      if (cALLSEQUENCE_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, cALLVERSION_);
      }
      if (menugroupid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, menugroupid_);
      }
      // computeStringSize counts the tag, the length varint and the UTF-8 byte length, so a
      // three-character ASCII name adds 1 + 1 + 3 = 5.
      if (!menugroupenname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getMenugroupenname());
      }
      if (appversion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, appversion_);
      }
      if (menugroupifnoresource_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, menugroupifnoresource_);
      }
      if (menuifnopid_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, menuifnopid_);
      }
      if (menuifnoimg_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, menuifnoimg_);
      }
      if (menuifnotitle_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, menuifnotitle_);
      }
      if (menuifnodesc_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, menuifnodesc_);
      }
      if (menuifnolink_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, menuifnolink_);
      }
      if (menuifstate_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(12, menuifstate_);
      }
      // Adds 5 when lastupdate_ is non-zero: one tag byte plus the fixed four value bytes.
      if (lastupdate_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(13, lastupdate_);
      }
      if (perpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(14, perpage_);
      }
      if (curpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(15, curpage_);
      }
      // Storing the result makes later calls return at the early exit above instead of recounting
      // every field.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload gives DEFAULT_INSTANCE to the library helper, which creates a new
     * mutable instance, fills it through dynamicMethod MERGE_FROM_STREAM and freezes it; malformed
     * input ends in InvalidProtocolBufferException.
     */
    public static syncRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static syncRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry has nothing to resolve here because this message declares no extensions; the
      // overload exists to match the common parser signature.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static syncRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses the whole array as one message; trailing bytes that form valid fields of other
      // numbers are skipped rather than rejected.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static syncRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream, so the stream must hold exactly one message; to read several
     * messages from one stream, use parseDelimitedFrom.
     */
    public static syncRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static syncRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, as writeDelimitedTo produces, and
     * returns null if the stream is already at its end.
     */
    public static syncRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static syncRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until end of input or a zero tag; the caller keeps
     * ownership of the stream and its limits.
     */
    public static syncRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static syncRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Asks the default instance for a builder through dynamicMethod NEW_BUILDER; setters then
     * write to the builder's own instance, not to the shared default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(syncRequest prototype) {
      // Merges the prototype into a fresh builder, so its non-default values are copied and its
      // default ones stay at the defaults.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code syncRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          syncRequest, Builder> implements
        syncRequestOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhSyncProto.syncRequest.newBuilder()
      private Builder() {
        // Private so that builders come only from newBuilder or toBuilder; the superclass starts
        // it with a mutable instance derived from the default.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public int getCALLSEQUENCE() {
        // Reads straight from the instance under construction, so it reflects every setter call
        // made so far.
        return instance.getCALLSEQUENCE();
      }
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCALLSEQUENCE(int value) {
        // copyOnWrite must come before the mutation: once build() has handed out the current
        // instance, this call swaps in a copy so the message already returned does not change.
        copyOnWrite();
        instance.setCALLSEQUENCE(value);
        // Returning this allows chaining, e.g.
        // newBuilder().setCALLSEQUENCE(1).setCALLVERSION(2).build().
        return this;
      }
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder clearCALLSEQUENCE() {
        copyOnWrite();
        // Resets to 0, which drops the field from the next serialized output.
        instance.clearCALLSEQUENCE();
        return this;
      }

      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public int getCALLVERSION() {
        return instance.getCALLVERSION();
      }
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCALLVERSION(int value) {
        copyOnWrite();
        // As with every setter, any int is accepted with no range check; unsigned meaning is left
        // to the reader.
        instance.setCALLVERSION(value);
        return this;
      }
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder clearCALLVERSION() {
        copyOnWrite();
        instance.clearCALLVERSION();
        return this;
      }

      /**
       * <code>uint32 menugroupid = 3;</code>
       */
      public int getMenugroupid() {
        return instance.getMenugroupid();
      }
      /**
       * <code>uint32 menugroupid = 3;</code>
       */
      public Builder setMenugroupid(int value) {
        copyOnWrite();
        // The builder does no validation of its own; the value is stored exactly as passed.
        instance.setMenugroupid(value);
        return this;
      }
      /**
       * <code>uint32 menugroupid = 3;</code>
       */
      public Builder clearMenugroupid() {
        copyOnWrite();
        instance.clearMenugroupid();
        return this;
      }

      /**
       * <code>string menugroupenname = 4;</code>
       */
      public String getMenugroupenname() {
        return instance.getMenugroupenname();
      }
      /**
       * <code>string menugroupenname = 4;</code>
       */
      public com.google.protobuf.ByteString
          getMenugroupennameBytes() {
        return instance.getMenugroupennameBytes();
      }
      /**
       * <code>string menugroupenname = 4;</code>
       */
      public Builder setMenugroupenname(
          String value) {
        copyOnWrite();
        // Passing null throws NullPointerException from the instance setter after copyOnWrite has
        // already run, so the builder keeps its previous name.
        instance.setMenugroupenname(value);
        return this;
      }
      /**
       * <code>string menugroupenname = 4;</code>
       */
      public Builder clearMenugroupenname() {
        copyOnWrite();
        // Returns the name to the empty default, which removes field 4 from the output.
        instance.clearMenugroupenname();
        return this;
      }
      /**
       * <code>string menugroupenname = 4;</code>
       */
      public Builder setMenugroupennameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Bytes that are not valid UTF-8 throw IllegalArgumentException and leave the current name
        // unchanged.
        instance.setMenugroupennameBytes(value);
        return this;
      }

      /**
       * <code>uint32 appversion = 5;</code>
       */
      public int getAppversion() {
        return instance.getAppversion();
      }
      /**
       * <code>uint32 appversion = 5;</code>
       */
      public Builder setAppversion(int value) {
        copyOnWrite();
        // Stored as given; a negative int is sent as a large unsigned value.
        instance.setAppversion(value);
        return this;
      }
      /**
       * <code>uint32 appversion = 5;</code>
       */
      public Builder clearAppversion() {
        copyOnWrite();
        instance.clearAppversion();
        return this;
      }

      /**
       * <code>bool menugroupifnoresource = 6;</code>
       */
      public boolean getMenugroupifnoresource() {
        return instance.getMenugroupifnoresource();
      }
      /**
       * <code>bool menugroupifnoresource = 6;</code>
       */
      public Builder setMenugroupifnoresource(boolean value) {
        copyOnWrite();
        // Only true changes the encoded output; setting false equals clearing.
        instance.setMenugroupifnoresource(value);
        return this;
      }
      /**
       * <code>bool menugroupifnoresource = 6;</code>
       */
      public Builder clearMenugroupifnoresource() {
        copyOnWrite();
        instance.clearMenugroupifnoresource();
        return this;
      }

      /**
       * <code>bool menuifnopid = 7;</code>
       */
      public boolean getMenuifnopid() {
        return instance.getMenuifnopid();
      }
      /**
       * <code>bool menuifnopid = 7;</code>
       */
      public Builder setMenuifnopid(boolean value) {
        copyOnWrite();
        instance.setMenuifnopid(value);
        return this;
      }
      /**
       * <code>bool menuifnopid = 7;</code>
       */
      public Builder clearMenuifnopid() {
        copyOnWrite();
        instance.clearMenuifnopid();
        return this;
      }

      /**
       * <code>bool menuifnoimg = 8;</code>
       */
      public boolean getMenuifnoimg() {
        return instance.getMenuifnoimg();
      }
      /**
       * <code>bool menuifnoimg = 8;</code>
       */
      public Builder setMenuifnoimg(boolean value) {
        copyOnWrite();
        instance.setMenuifnoimg(value);
        return this;
      }
      /**
       * <code>bool menuifnoimg = 8;</code>
       */
      public Builder clearMenuifnoimg() {
        copyOnWrite();
        instance.clearMenuifnoimg();
        return this;
      }

      /**
       * <code>bool menuifnotitle = 9;</code>
       */
      public boolean getMenuifnotitle() {
        return instance.getMenuifnotitle();
      }
      /**
       * <code>bool menuifnotitle = 9;</code>
       */
      public Builder setMenuifnotitle(boolean value) {
        copyOnWrite();
        instance.setMenuifnotitle(value);
        return this;
      }
      /**
       * <code>bool menuifnotitle = 9;</code>
       */
      public Builder clearMenuifnotitle() {
        copyOnWrite();
        instance.clearMenuifnotitle();
        return this;
      }

      /**
       * <code>bool menuifnodesc = 10;</code>
       */
      public boolean getMenuifnodesc() {
        return instance.getMenuifnodesc();
      }
      /**
       * <code>bool menuifnodesc = 10;</code>
       */
      public Builder setMenuifnodesc(boolean value) {
        copyOnWrite();
        instance.setMenuifnodesc(value);
        return this;
      }
      /**
       * <code>bool menuifnodesc = 10;</code>
       */
      public Builder clearMenuifnodesc() {
        copyOnWrite();
        instance.clearMenuifnodesc();
        return this;
      }

      /**
       * <code>bool menuifnolink = 11;</code>
       */
      public boolean getMenuifnolink() {
        return instance.getMenuifnolink();
      }
      /**
       * <code>bool menuifnolink = 11;</code>
       */
      public Builder setMenuifnolink(boolean value) {
        copyOnWrite();
        instance.setMenuifnolink(value);
        return this;
      }
      /**
       * <code>bool menuifnolink = 11;</code>
       */
      public Builder clearMenuifnolink() {
        copyOnWrite();
        instance.clearMenuifnolink();
        return this;
      }

      /**
       * <code>bool menuifstate = 12;</code>
       */
      public boolean getMenuifstate() {
        return instance.getMenuifstate();
      }
      /**
       * <code>bool menuifstate = 12;</code>
       */
      public Builder setMenuifstate(boolean value) {
        copyOnWrite();
        // Same rule as the other flags: false and cleared encode identically.
        instance.setMenuifstate(value);
        return this;
      }
      /**
       * <code>bool menuifstate = 12;</code>
       */
      public Builder clearMenuifstate() {
        copyOnWrite();
        instance.clearMenuifstate();
        return this;
      }

      /**
       * <code>fixed32 lastupdate = 13;</code>
       */
      public int getLastupdate() {
        return instance.getLastupdate();
      }
      /**
       * <code>fixed32 lastupdate = 13;</code>
       */
      public Builder setLastupdate(int value) {
        copyOnWrite();
        // Any int, including negative ones, is sent as the same four bytes and read back unchanged
        // by readFixed32.
        instance.setLastupdate(value);
        return this;
      }
      /**
       * <code>fixed32 lastupdate = 13;</code>
       */
      public Builder clearLastupdate() {
        copyOnWrite();
        instance.clearLastupdate();
        return this;
      }

      /**
       * <code>uint32 perpage = 14;</code>
       */
      public int getPerpage() {
        return instance.getPerpage();
      }
      /**
       * <code>uint32 perpage = 14;</code>
       */
      public Builder setPerpage(int value) {
        copyOnWrite();
        // The value is only carried to the peer; this class never checks it against curpage.
        instance.setPerpage(value);
        return this;
      }
      /**
       * <code>uint32 perpage = 14;</code>
       */
      public Builder clearPerpage() {
        copyOnWrite();
        instance.clearPerpage();
        return this;
      }

      /**
       * <code>uint32 curpage = 15;</code>
       */
      public int getCurpage() {
        return instance.getCurpage();
      }
      /**
       * <code>uint32 curpage = 15;</code>
       */
      public Builder setCurpage(int value) {
        copyOnWrite();
        // Setting 0 is indistinguishable on the wire from leaving curpage unset.
        instance.setCurpage(value);
        return this;
      }
      /**
       * <code>uint32 curpage = 15;</code>
       */
      public Builder clearCurpage() {
        copyOnWrite();
        instance.clearCurpage();
        return this;
      }
    }
    /**
     * Single dispatch point the library uses for each generic operation on this message: creating
     * instances and builders, merging, parsing a stream, freezing and looking up the parser. Each
     * case returns the object that operation needs, and an operation not listed throws
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a new instance with default values; parsing and builders fill this one instead
          // of touching DEFAULT_INSTANCE.
          return new syncRequest();
        }
        case IS_INITIALIZED: {
          // Any non-null result means initialized; proto3 messages have no required fields, so
          // this check cannot fail.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // This message has no list fields, so there is nothing extra to freeze; menutuple and
          // syncResponse freeze their lists in this case.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Used for both merging and equality. Each visitInt call receives two presence flags
          // (value non-zero) and the two values; with the merge visitor, the other message's value
          // wins only when it is non-zero, so merging in a message whose cALLSEQUENCE_ is 0 keeps
          // the current value.
          Visitor visitor = (Visitor) arg0;
          syncRequest other = (syncRequest) arg1;
          cALLSEQUENCE_ = visitor.visitInt(cALLSEQUENCE_ != 0, cALLSEQUENCE_,
              other.cALLSEQUENCE_ != 0, other.cALLSEQUENCE_);
          cALLVERSION_ = visitor.visitInt(cALLVERSION_ != 0, cALLVERSION_,
              other.cALLVERSION_ != 0, other.cALLVERSION_);
          menugroupid_ = visitor.visitInt(menugroupid_ != 0, menugroupid_,
              other.menugroupid_ != 0, other.menugroupid_);
          // Presence for the string is non-emptiness, so merging in an empty name keeps the
          // existing one.
          menugroupenname_ = visitor.visitString(!menugroupenname_.isEmpty(), menugroupenname_,
              !other.menugroupenname_.isEmpty(), other.menugroupenname_);
          appversion_ = visitor.visitInt(appversion_ != 0, appversion_,
              other.appversion_ != 0, other.appversion_);
          // Booleans pass the value itself as its presence flag, so merging in a false never
          // clears a true.
          menugroupifnoresource_ = visitor.visitBoolean(menugroupifnoresource_, menugroupifnoresource_,
              other.menugroupifnoresource_, other.menugroupifnoresource_);
          menuifnopid_ = visitor.visitBoolean(menuifnopid_, menuifnopid_,
              other.menuifnopid_, other.menuifnopid_);
          menuifnoimg_ = visitor.visitBoolean(menuifnoimg_, menuifnoimg_,
              other.menuifnoimg_, other.menuifnoimg_);
          menuifnotitle_ = visitor.visitBoolean(menuifnotitle_, menuifnotitle_,
              other.menuifnotitle_, other.menuifnotitle_);
          menuifnodesc_ = visitor.visitBoolean(menuifnodesc_, menuifnodesc_,
              other.menuifnodesc_, other.menuifnodesc_);
          menuifnolink_ = visitor.visitBoolean(menuifnolink_, menuifnolink_,
              other.menuifnolink_, other.menuifnolink_);
          menuifstate_ = visitor.visitBoolean(menuifstate_, menuifstate_,
              other.menuifstate_, other.menuifstate_);
          // lastupdate_ follows the int rule: a non-zero value in the other message replaces this
          // one.
          lastupdate_ = visitor.visitInt(lastupdate_ != 0, lastupdate_,
              other.lastupdate_ != 0, other.lastupdate_);
          perpage_ = visitor.visitInt(perpage_ != 0, perpage_,
              other.perpage_ != 0, other.perpage_);
          curpage_ = visitor.visitInt(curpage_ != 0, curpage_,
              other.curpage_ != 0, other.curpage_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // Returns this, the message that absorbed the other one's values.
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Any read error is rethrown as a RuntimeException that wraps an
          // InvalidProtocolBufferException with this partly filled instance attached; the
          // library's parseFrom unwraps it, so callers see the checked exception.
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which ends the loop; each case label below is a
              // full tag, the field number shifted left three bits plus the wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with varint type; if the field appears twice, the later value
                // overwrites the earlier one, so the last occurrence wins.
                case 8: {

                  cALLSEQUENCE_ = input.readUInt32();
                  break;
                }
                case 16: {

                  cALLVERSION_ = input.readUInt32();
                  break;
                }
                case 24: {

                  menugroupid_ = input.readUInt32();
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (length-delimited); readStringRequireUtf8
                // throws on invalid UTF-8 instead of substituting characters.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  menugroupenname_ = s;
                  break;
                }
                case 40: {

                  appversion_ = input.readUInt32();
                  break;
                }
                case 48: {

                  // Tag 48 is field 6; readBool treats any non-zero varint as true.
                  menugroupifnoresource_ = input.readBool();
                  break;
                }
                case 56: {

                  menuifnopid_ = input.readBool();
                  break;
                }
                case 64: {

                  menuifnoimg_ = input.readBool();
                  break;
                }
                case 72: {

                  menuifnotitle_ = input.readBool();
                  break;
                }
                case 80: {

                  menuifnodesc_ = input.readBool();
                  break;
                }
                case 88: {

                  menuifnolink_ = input.readBool();
                  break;
                }
                case 96: {

                  menuifstate_ = input.readBool();
                  break;
                }
                // Tag 109 is field 13 with wire type 5, so exactly four little-endian bytes
                // follow.
                case 109: {

                  lastupdate_ = input.readFixed32();
                  break;
                }
                case 112: {

                  perpage_ = input.readUInt32();
                  break;
                }
                case 120: {

                  curpage_ = input.readUInt32();
                  break;
                }
                // Unknown tags are skipped and their data discarded, including a known field
                // number sent with an unexpected wire type; skipField returns false only for an
                // end-group tag, which also stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly filled instance, so the fields read before
            // the failure can still be inspected.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain I/O failure is converted to InvalidProtocolBufferException carrying only the
            // original message text, not the original exception as its cause.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          // Returns the shared frozen default; MERGE_FROM_STREAM falls through to here.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: reading the volatile PARSER skips locking once it is
          // set, and the check repeated inside the lock keeps two threads from each creating a
          // parser.
          if (PARSER == null) {    synchronized (syncRequest.class) {
              if (PARSER == null) {
                // The parser uses DEFAULT_INSTANCE as a template to make a fresh mutable instance
                // for each parse and fill it through MERGE_FROM_STREAM.
                PARSER = new DefaultInstanceBasedParser<syncRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Created once in the static block and frozen; parseFrom overloads, newBuilder,
     * clearMenugroupenname and GET_DEFAULT_INSTANCE all use it.
     */
    private static final syncRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new syncRequest();
      // Freezes the instance through dynamicMethod MAKE_IMMUTABLE before any other code can reach
      // it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static syncRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<syncRequest> PARSER;

    /**
     * Goes through getParserForType, which reaches GET_PARSER above, so it returns the same lazily
     * created parser each time.
     */
    public static com.google.protobuf.Parser<syncRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by menutuple and its Builder. menuid and menupid are uint64 values held
   * in Java long, so values above Long.MAX_VALUE read as negative; the three bytes fields are raw
   * ByteString values with no UTF-8 check, unlike the two string fields.
   */
  public interface menutupleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool needusercheck = 1;</code>
     */
    boolean getNeedusercheck();

    /**
     * <code>string menuenname = 2;</code>
     */
    String getMenuenname();
    /**
     * <code>string menuenname = 2;</code>
     */
    com.google.protobuf.ByteString
        getMenuennameBytes();

    /**
     * <code>uint64 menuid = 3;</code>
     */
    long getMenuid();

    /**
     * <code>uint32 menuorder = 4;</code>
     */
    int getMenuorder();

    /**
     * <code>uint64 menupid = 5;</code>
     */
    long getMenupid();

    /**
     * <code>string menuimg = 6;</code>
     */
    String getMenuimg();
    /**
     * <code>string menuimg = 6;</code>
     */
    com.google.protobuf.ByteString
        getMenuimgBytes();

    /**
     * <code>bytes menuiftitle = 7;</code>
     */
    com.google.protobuf.ByteString getMenuiftitle();

    /**
     * <code>bytes menuifdesc = 8;</code>
     */
    com.google.protobuf.ByteString getMenuifdesc();

    /**
     * <code>bytes menuiflink = 9;</code>
     */
    com.google.protobuf.ByteString getMenuiflink();

    /**
     * <code>bool menustate = 10;</code>
     */
    boolean getMenustate();

    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    java.util.List<menutuple> 
        getMenutuplesList();
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    menutuple getMenutuples(int index);
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    int getMenutuplesCount();
  }
  /**
   * Protobuf type {@code menutuple}
   */
  public static final class menutuple extends
      com.google.protobuf.GeneratedMessageLite<
          menutuple, menutuple.Builder> implements
      menutupleOrBuilder {
    private int bitField0_;
    /**
     * Gives every reference field a non-null empty value; the child list starts as the shared
     * empty list, which cannot be modified and is replaced by a copy on the first add.
     */
    private menutuple() {
      menuenname_ = "";
      menuimg_ = "";
      menuiftitle_ = com.google.protobuf.ByteString.EMPTY;
      menuifdesc_ = com.google.protobuf.ByteString.EMPTY;
      menuiflink_ = com.google.protobuf.ByteString.EMPTY;
      menutuples_ = emptyProtobufList();
    }
    public static final int NEEDUSERCHECK_FIELD_NUMBER = 1;
    /**
     * proto3 bool; only true is written.
     */
    private boolean needusercheck_;
    /**
     * <code>bool needusercheck = 1;</code>
     */
    public boolean getNeedusercheck() {
      return needusercheck_;
    }
    /**
     * <code>bool needusercheck = 1;</code>
     */
    private void setNeedusercheck(boolean value) {
      
      needusercheck_ = value;
    }
    /**
     * <code>bool needusercheck = 1;</code>
     */
    private void clearNeedusercheck() {
      
      needusercheck_ = false;
    }

    public static final int MENUENNAME_FIELD_NUMBER = 2;
    /**
     * Never null, by the same rules as the other string fields: empty from the constructor, null
     * rejected by both setters, and non-null results from parsing and clear.
     */
    private String menuenname_;
    /**
     * <code>string menuenname = 2;</code>
     */
    public String getMenuenname() {
      return menuenname_;
    }
    /**
     * <code>string menuenname = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMenuennameBytes() {
      // Encodes to UTF-8 anew on each call; the field itself stores only the String.
      return com.google.protobuf.ByteString.copyFromUtf8(menuenname_);
    }
    /**
     * <code>string menuenname = 2;</code>
     */
    private void setMenuenname(
        String value) {
      // Rejects null so that isEmpty can be called on the field without a check in writeTo and
      // getSerializedSize.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuenname_ = value;
    }
    /**
     * <code>string menuenname = 2;</code>
     */
    private void clearMenuenname() {
      
      menuenname_ = getDefaultInstance().getMenuenname();
    }
    /**
     * <code>string menuenname = 2;</code>
     */
    private void setMenuennameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 throw IllegalArgumentException, matching the parser's
  // readStringRequireUtf8 check for this field.
  checkByteStringIsUtf8(value);
      menuenname_ = value.toStringUtf8();
    }

    public static final int MENUID_FIELD_NUMBER = 3;
    /**
     * uint64 in a long; writeUInt64 sends the full 64-bit pattern, so a negative long costs ten
     * varint bytes.
     */
    private long menuid_;
    /**
     * <code>uint64 menuid = 3;</code>
     */
    public long getMenuid() {
      return menuid_;
    }
    /**
     * <code>uint64 menuid = 3;</code>
     */
    private void setMenuid(long value) {
      
      // Accepts any long, negative ones included, without range checks.
      menuid_ = value;
    }
    /**
     * <code>uint64 menuid = 3;</code>
     */
    private void clearMenuid() {
      
      menuid_ = 0L;
    }

    public static final int MENUORDER_FIELD_NUMBER = 4;
    /**
     * uint32 in an int; 0 is omitted on the wire, so a receiver sees 0 whether it was set to 0 or
     * never set.
     */
    private int menuorder_;
    /**
     * <code>uint32 menuorder = 4;</code>
     */
    public int getMenuorder() {
      return menuorder_;
    }
    /**
     * <code>uint32 menuorder = 4;</code>
     */
    private void setMenuorder(int value) {
      
      menuorder_ = value;
    }
    /**
     * <code>uint32 menuorder = 4;</code>
     */
    private void clearMenuorder() {
      
      menuorder_ = 0;
    }

    public static final int MENUPID_FIELD_NUMBER = 5;
    /**
     * Same encoding as menuid_: an unsigned 64-bit varint, omitted while 0.
     */
    private long menupid_;
    /**
     * <code>uint64 menupid = 5;</code>
     */
    public long getMenupid() {
      return menupid_;
    }
    /**
     * <code>uint64 menupid = 5;</code>
     */
    private void setMenupid(long value) {
      
      menupid_ = value;
    }
    /**
     * <code>uint64 menupid = 5;</code>
     */
    private void clearMenupid() {
      
      menupid_ = 0L;
    }

    public static final int MENUIMG_FIELD_NUMBER = 6;
    /**
     * Non-null string like menuenname_; an empty value is treated as unset.
     */
    private String menuimg_;
    /**
     * <code>string menuimg = 6;</code>
     */
    public String getMenuimg() {
      return menuimg_;
    }
    /**
     * <code>string menuimg = 6;</code>
     */
    public com.google.protobuf.ByteString
        getMenuimgBytes() {
      // Creates a new ByteString on each call by encoding the stored String.
      return com.google.protobuf.ByteString.copyFromUtf8(menuimg_);
    }
    /**
     * <code>string menuimg = 6;</code>
     */
    private void setMenuimg(
        String value) {
      // Null is rejected; clearMenuimg restores the empty default instead.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuimg_ = value;
    }
    /**
     * <code>string menuimg = 6;</code>
     */
    private void clearMenuimg() {
      
      menuimg_ = getDefaultInstance().getMenuimg();
    }
    /**
     * <code>string menuimg = 6;</code>
     */
    private void setMenuimgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws IllegalArgumentException before the field is touched.
  checkByteStringIsUtf8(value);
      menuimg_ = value.toStringUtf8();
    }

    public static final int MENUIFTITLE_FIELD_NUMBER = 7;
    /**
     * Raw bytes with no encoding check; the ByteString is stored as given, and ByteString
     * instances cannot change after creation.
     */
    private com.google.protobuf.ByteString menuiftitle_;
    /**
     * <code>bytes menuiftitle = 7;</code>
     */
    public com.google.protobuf.ByteString getMenuiftitle() {
      return menuiftitle_;
    }
    /**
     * <code>bytes menuiftitle = 7;</code>
     */
    private void setMenuiftitle(com.google.protobuf.ByteString value) {
      // Null is rejected; pass ByteString.EMPTY or call clear to reset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuiftitle_ = value;
    }
    /**
     * <code>bytes menuiftitle = 7;</code>
     */
    private void clearMenuiftitle() {
      
      // Restores the default instance's value, which its constructor set to ByteString.EMPTY.
      menuiftitle_ = getDefaultInstance().getMenuiftitle();
    }

    public static final int MENUIFDESC_FIELD_NUMBER = 8;
    /**
     * Raw bytes like menuiftitle_, omitted from the output when empty.
     */
    private com.google.protobuf.ByteString menuifdesc_;
    /**
     * <code>bytes menuifdesc = 8;</code>
     */
    public com.google.protobuf.ByteString getMenuifdesc() {
      return menuifdesc_;
    }
    /**
     * <code>bytes menuifdesc = 8;</code>
     */
    private void setMenuifdesc(com.google.protobuf.ByteString value) {
      // Same null rule as the other bytes setters; empty content is allowed and simply not
      // written.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuifdesc_ = value;
    }
    /**
     * <code>bytes menuifdesc = 8;</code>
     */
    private void clearMenuifdesc() {
      
      menuifdesc_ = getDefaultInstance().getMenuifdesc();
    }

    public static final int MENUIFLINK_FIELD_NUMBER = 9;
    /**
     * Raw bytes, omitted from the output while empty, and not checked for UTF-8.
     */
    private com.google.protobuf.ByteString menuiflink_;
    /**
     * <code>bytes menuiflink = 9;</code>
     */
    public com.google.protobuf.ByteString getMenuiflink() {
      return menuiflink_;
    }
    /**
     * <code>bytes menuiflink = 9;</code>
     */
    private void setMenuiflink(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuiflink_ = value;
    }
    /**
     * <code>bytes menuiflink = 9;</code>
     */
    private void clearMenuiflink() {
      
      menuiflink_ = getDefaultInstance().getMenuiflink();
    }

    public static final int MENUSTATE_FIELD_NUMBER = 10;
    /**
     * Field 10 bool; only true reaches the wire.
     */
    private boolean menustate_;
    /**
     * <code>bool menustate = 10;</code>
     */
    public boolean getMenustate() {
      return menustate_;
    }
    /**
     * <code>bool menustate = 10;</code>
     */
    private void setMenustate(boolean value) {
      
      menustate_ = value;
    }
    /**
     * <code>bool menustate = 10;</code>
     */
    private void clearMenustate() {
      
      menustate_ = false;
    }

    public static final int MENUTUPLES_FIELD_NUMBER = 11;
    /**
     * Child entries of this node. The type is recursive, so trees of any depth can be built, and
     * each child is a complete menutuple. The list object may be the shared empty list or one
     * frozen by MAKE_IMMUTABLE, so every mutator first goes through ensureMenutuplesIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<menutuple> menutuples_;
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    public java.util.List<menutuple> getMenutuplesList() {
      // Returns the internal list itself; on a built message it has been frozen, so trying to
      // modify it throws UnsupportedOperationException.
      return menutuples_;
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    public java.util.List<? extends menutupleOrBuilder>
        getMenutuplesOrBuilderList() {
      // Returns the same list object, typed to the read-only interface.
      return menutuples_;
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    public int getMenutuplesCount() {
      // Counts direct children only, not the nodes below them.
      return menutuples_.size();
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    public menutuple getMenutuples(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
      return menutuples_.get(index);
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    public menutupleOrBuilder getMenutuplesOrBuilder(
        int index) {
      return menutuples_.get(index);
    }
    /**
     * Replaces an unmodifiable list with a modifiable copy before the first change, leaving the
     * old list, which may belong to the default or a built message, unchanged.
     */
    private void ensureMenutuplesIsMutable() {
      if (!menutuples_.isModifiable()) {
        menutuples_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(menutuples_);
       }
    }

    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void setMenutuples(
        int index, menutuple value) {
      // Null elements are rejected, so the list holds only real messages; set replaces an existing
      // position and cannot grow the list.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenutuplesIsMutable();
      menutuples_.set(index, value);
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void setMenutuples(
        int index, menutuple.Builder builderForValue) {
      ensureMenutuplesIsMutable();
      // Builds the given builder now; later changes to that builder do not reach the stored child,
      // since build() marks it built and its next setter copies first.
      menutuples_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void addMenutuples(menutuple value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenutuplesIsMutable();
      // Appends at the end; the list has no uniqueness rule, so the same child may appear several
      // times, kept in insertion order.
      menutuples_.add(value);
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void addMenutuples(
        int index, menutuple value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenutuplesIsMutable();
      // Inserts and shifts later entries right; an index equal to the current count appends.
      menutuples_.add(index, value);
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void addMenutuples(
        menutuple.Builder builderForValue) {
      ensureMenutuplesIsMutable();
      // A null builder fails with NullPointerException when build() is called on it.
      menutuples_.add(builderForValue.build());
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void addMenutuples(
        int index, menutuple.Builder builderForValue) {
      ensureMenutuplesIsMutable();
      menutuples_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void addAllMenutuples(
        Iterable<? extends menutuple> values) {
      ensureMenutuplesIsMutable();
      // The library's addAll rejects null elements with NullPointerException while copying; the
      // values iterable itself must not be null.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, menutuples_);
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void clearMenutuples() {
      // Assigns the shared empty list rather than clearing in place, so a frozen list held by
      // another message is not touched.
      menutuples_ = emptyProtobufList();
    }
    /**
     * <code>repeated menutuple menutuples = 11;</code>
     */
    private void removeMenutuples(int index) {
      ensureMenutuplesIsMutable();
      // Removes by position and shifts later entries left; an index out of range throws
      // IndexOutOfBoundsException.
      menutuples_.remove(index);
    }

    /**
     * Writes the scalar fields in field order, then each child with writeMessage, which writes the
     * child's getSerializedSize as a length prefix before its bytes; writing a tree therefore
     * recurses once per nested level.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (needusercheck_ != false) {
        output.writeBool(1, needusercheck_);
      }
      if (!menuenname_.isEmpty()) {
        output.writeString(2, getMenuenname());
      }
      if (menuid_ != 0L) {
        output.writeUInt64(3, menuid_);
      }
      if (menuorder_ != 0) {
        output.writeUInt32(4, menuorder_);
      }
      if (menupid_ != 0L) {
        output.writeUInt64(5, menupid_);
      }
      if (!menuimg_.isEmpty()) {
        output.writeString(6, getMenuimg());
      }
      // Emptiness of the ByteString decides presence, so an empty bytes value is omitted, just as
      // the default is.
      if (!menuiftitle_.isEmpty()) {
        output.writeBytes(7, menuiftitle_);
      }
      if (!menuifdesc_.isEmpty()) {
        output.writeBytes(8, menuifdesc_);
      }
      if (!menuiflink_.isEmpty()) {
        output.writeBytes(9, menuiflink_);
      }
      if (menustate_ != false) {
        output.writeBool(10, menustate_);
      }
      // Each child is written even if it holds only defaults; such a child still costs two bytes,
      // tag 90 and a zero length.
      for (int i = 0; i < menutuples_.size(); i++) {
        output.writeMessage(11, menutuples_.get(i));
      }
    }

    /**
     * The cached size also serves the parent when this node is written as a child, so the cost of
     * computing a large tree's size is paid once per node.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (needusercheck_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, needusercheck_);
      }
      // computeStringSize adds tag, length varint and UTF-8 byte count; an empty name contributes
      // nothing.
      if (!menuenname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMenuenname());
      }
      // A uint64 varint takes one to ten bytes; e.g. menuid_ = 1 adds 2, tag plus one value byte.
      if (menuid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, menuid_);
      }
      if (menuorder_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, menuorder_);
      }
      if (menupid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, menupid_);
      }
      if (!menuimg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getMenuimg());
      }
      // computeBytesSize counts tag, length varint and byte count; 3 bytes of content add 5.
      if (!menuiftitle_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, menuiftitle_);
      }
      if (!menuifdesc_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, menuifdesc_);
      }
      if (!menuiflink_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, menuiflink_);
      }
      if (menustate_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, menustate_);
      }
      // computeMessageSize adds the tag, the length varint and the child's own size; a 200-byte
      // child adds 1 + 2 + 200 = 203.
      for (int i = 0; i < menutuples_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, menutuples_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a single menutuple, children included; each child is read through the same parser.
     */
    public static menutuple parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static menutuple parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array; unknown fields inside it are skipped.
     */
    public static menutuple parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static menutuple parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static menutuple parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static menutuple parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed menutuple, or returns null when the stream is already at its end.
     */
    public static menutuple parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static menutuple parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static menutuple parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static menutuple parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the default, which has no children and all fields empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(menutuple prototype) {
      // Merging the prototype copies its non-default scalars and appends its children to the
      // builder's empty list.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code menutuple}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          menutuple, Builder> implements
        menutupleOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhSyncProto.menutuple.newBuilder()
      private Builder() {
        // The superclass supplies a mutable instance made from the default; the default's frozen
        // empty list is replaced on the first add.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool needusercheck = 1;</code>
       */
      public boolean getNeedusercheck() {
        return instance.getNeedusercheck();
      }
      /**
       * <code>bool needusercheck = 1;</code>
       */
      public Builder setNeedusercheck(boolean value) {
        // copyOnWrite runs first so that a message already returned by build() keeps its value.
        copyOnWrite();
        instance.setNeedusercheck(value);
        return this;
      }
      /**
       * <code>bool needusercheck = 1;</code>
       */
      public Builder clearNeedusercheck() {
        copyOnWrite();
        instance.clearNeedusercheck();
        return this;
      }

      /**
       * <code>string menuenname = 2;</code>
       */
      public String getMenuenname() {
        return instance.getMenuenname();
      }
      /**
       * <code>string menuenname = 2;</code>
       */
      public com.google.protobuf.ByteString
          getMenuennameBytes() {
        return instance.getMenuennameBytes();
      }
      /**
       * <code>string menuenname = 2;</code>
       */
      public Builder setMenuenname(
          String value) {
        copyOnWrite();
        // Null throws NullPointerException after copyOnWrite, leaving the builder's name
        // unchanged.
        instance.setMenuenname(value);
        return this;
      }
      /**
       * <code>string menuenname = 2;</code>
       */
      public Builder clearMenuenname() {
        copyOnWrite();
        instance.clearMenuenname();
        return this;
      }
      /**
       * <code>string menuenname = 2;</code>
       */
      public Builder setMenuennameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws IllegalArgumentException and the current name stays.
        instance.setMenuennameBytes(value);
        return this;
      }

      /**
       * <code>uint64 menuid = 3;</code>
       */
      public long getMenuid() {
        return instance.getMenuid();
      }
      /**
       * <code>uint64 menuid = 3;</code>
       */
      public Builder setMenuid(long value) {
        copyOnWrite();
        // Any long is accepted; interpreting it as unsigned is up to the reader.
        instance.setMenuid(value);
        return this;
      }
      /**
       * <code>uint64 menuid = 3;</code>
       */
      public Builder clearMenuid() {
        copyOnWrite();
        instance.clearMenuid();
        return this;
      }

      /**
       * <code>uint32 menuorder = 4;</code>
       */
      public int getMenuorder() {
        return instance.getMenuorder();
      }
      /**
       * <code>uint32 menuorder = 4;</code>
       */
      public Builder setMenuorder(int value) {
        copyOnWrite();
        instance.setMenuorder(value);
        return this;
      }
      /**
       * <code>uint32 menuorder = 4;</code>
       */
      public Builder clearMenuorder() {
        copyOnWrite();
        instance.clearMenuorder();
        return this;
      }

      /**
       * <code>uint64 menupid = 5;</code>
       */
      public long getMenupid() {
        return instance.getMenupid();
      }
      /**
       * <code>uint64 menupid = 5;</code>
       */
      public Builder setMenupid(long value) {
        copyOnWrite();
        instance.setMenupid(value);
        return this;
      }
      /**
       * <code>uint64 menupid = 5;</code>
       */
      public Builder clearMenupid() {
        copyOnWrite();
        instance.clearMenupid();
        return this;
      }

      /**
       * <code>string menuimg = 6;</code>
       */
      public String getMenuimg() {
        return instance.getMenuimg();
      }
      /**
       * <code>string menuimg = 6;</code>
       */
      public com.google.protobuf.ByteString
          getMenuimgBytes() {
        return instance.getMenuimgBytes();
      }
      /**
       * <code>string menuimg = 6;</code>
       */
      public Builder setMenuimg(
          String value) {
        copyOnWrite();
        // Null is rejected by the instance setter.
        instance.setMenuimg(value);
        return this;
      }
      /**
       * <code>string menuimg = 6;</code>
       */
      public Builder clearMenuimg() {
        copyOnWrite();
        instance.clearMenuimg();
        return this;
      }
      /**
       * <code>string menuimg = 6;</code>
       */
      public Builder setMenuimgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMenuimgBytes(value);
        return this;
      }

      /**
       * <code>bytes menuiftitle = 7;</code>
       */
      public com.google.protobuf.ByteString getMenuiftitle() {
        return instance.getMenuiftitle();
      }
      /**
       * <code>bytes menuiftitle = 7;</code>
       */
      public Builder setMenuiftitle(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Stores the ByteString as given, with no content check.
        instance.setMenuiftitle(value);
        return this;
      }
      /**
       * <code>bytes menuiftitle = 7;</code>
       */
      public Builder clearMenuiftitle() {
        copyOnWrite();
        instance.clearMenuiftitle();
        return this;
      }

      /**
       * <code>bytes menuifdesc = 8;</code>
       */
      public com.google.protobuf.ByteString getMenuifdesc() {
        return instance.getMenuifdesc();
      }
      /**
       * <code>bytes menuifdesc = 8;</code>
       */
      public Builder setMenuifdesc(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Same null rule as the other bytes fields.
        instance.setMenuifdesc(value);
        return this;
      }
      /**
       * <code>bytes menuifdesc = 8;</code>
       */
      public Builder clearMenuifdesc() {
        copyOnWrite();
        instance.clearMenuifdesc();
        return this;
      }

      /**
       * <code>bytes menuiflink = 9;</code>
       */
      public com.google.protobuf.ByteString getMenuiflink() {
        return instance.getMenuiflink();
      }
      /**
       * <code>bytes menuiflink = 9;</code>
       */
      public Builder setMenuiflink(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Passing ByteString.EMPTY has the same encoded result as clearing.
        instance.setMenuiflink(value);
        return this;
      }
      /**
       * <code>bytes menuiflink = 9;</code>
       */
      public Builder clearMenuiflink() {
        copyOnWrite();
        instance.clearMenuiflink();
        return this;
      }

      /**
       * <code>bool menustate = 10;</code>
       */
      public boolean getMenustate() {
        return instance.getMenustate();
      }
      /**
       * <code>bool menustate = 10;</code>
       */
      public Builder setMenustate(boolean value) {
        copyOnWrite();
        // Only true changes the encoded output.
        instance.setMenustate(value);
        return this;
      }
      /**
       * <code>bool menustate = 10;</code>
       */
      public Builder clearMenustate() {
        copyOnWrite();
        instance.clearMenustate();
        return this;
      }

      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public java.util.List<menutuple> getMenutuplesList() {
        // Wraps the list in an unmodifiable view so it cannot be changed behind copyOnWrite; use
        // the add, set and remove methods instead. The view holds the list present at the time of
        // the call, and a later add can replace that list object, so an old view may not show
        // newer children.
        return java.util.Collections.unmodifiableList(
            instance.getMenutuplesList());
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public int getMenutuplesCount() {
        return instance.getMenutuplesCount();
      }/**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public menutuple getMenutuples(int index) {
        // Returns the stored child; it has been frozen if it came from build() or from parsing.
        return instance.getMenutuples(index);
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder setMenutuples(
          int index, menutuple value) {
        copyOnWrite();
        // The index must already exist; the null check happens inside the instance method.
        instance.setMenutuples(index, value);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder setMenutuples(
          int index, menutuple.Builder builderForValue) {
        copyOnWrite();
        // Builds the argument now, so later edits to that builder are not reflected here.
        instance.setMenutuples(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder addMenutuples(menutuple value) {
        copyOnWrite();
        // Appends after copyOnWrite, so a previously built message keeps its own child list.
        instance.addMenutuples(value);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder addMenutuples(
          int index, menutuple value) {
        copyOnWrite();
        // Inserts at index, shifting later children; an index greater than the count throws
        // IndexOutOfBoundsException.
        instance.addMenutuples(index, value);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder addMenutuples(
          menutuple.Builder builderForValue) {
        copyOnWrite();
        // Builds and appends; the builder can be reused afterwards without affecting the stored
        // child.
        instance.addMenutuples(builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder addMenutuples(
          int index, menutuple.Builder builderForValue) {
        copyOnWrite();
        instance.addMenutuples(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder addAllMenutuples(
          Iterable<? extends menutuple> values) {
        copyOnWrite();
        // A null element in values throws NullPointerException; elements added before it are kept
        // in the builder's list.
        instance.addAllMenutuples(values);
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder clearMenutuples() {
        copyOnWrite();
        // Replaces the list with the shared empty one; the children themselves are not modified.
        instance.clearMenutuples();
        return this;
      }
      /**
       * <code>repeated menutuple menutuples = 11;</code>
       */
      public Builder removeMenutuples(int index) {
        copyOnWrite();
        // Index out of range throws IndexOutOfBoundsException after copyOnWrite has run.
        instance.removeMenutuples(index);
        return this;
      }
    }
    /**
     * Same dispatch as in syncRequest, with two differences: MAKE_IMMUTABLE freezes the child
     * list, and parsing recurses into child messages.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new menutuple();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; children need no check because proto3 has no required
          // fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes only the list object; the child messages themselves are not visited here.
          menutuples_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          menutuple other = (menutuple) arg1;
          // With the merge visitor, each scalar from the other message replaces this one only when
          // the other's value is non-default.
          needusercheck_ = visitor.visitBoolean(needusercheck_, needusercheck_,
              other.needusercheck_, other.needusercheck_);
          menuenname_ = visitor.visitString(!menuenname_.isEmpty(), menuenname_,
              !other.menuenname_.isEmpty(), other.menuenname_);
          // visitLong applies the same rule to the 64-bit ids: a non-zero other value wins.
          menuid_ = visitor.visitLong(menuid_ != 0L, menuid_,
              other.menuid_ != 0L, other.menuid_);
          menuorder_ = visitor.visitInt(menuorder_ != 0, menuorder_,
              other.menuorder_ != 0, other.menuorder_);
          menupid_ = visitor.visitLong(menupid_ != 0L, menupid_,
              other.menupid_ != 0L, other.menupid_);
          menuimg_ = visitor.visitString(!menuimg_.isEmpty(), menuimg_,
              !other.menuimg_.isEmpty(), other.menuimg_);
          // Presence of a bytes field is tested against the ByteString.EMPTY object itself, so an
          // empty value of another instance counts as present and would replace the current one.
          menuiftitle_ = visitor.visitByteString(
              menuiftitle_ != com.google.protobuf.ByteString.EMPTY,
              menuiftitle_,
              other.menuiftitle_ != com.google.protobuf.ByteString.EMPTY,
              other.menuiftitle_);
          menuifdesc_ = visitor.visitByteString(
              menuifdesc_ != com.google.protobuf.ByteString.EMPTY,
              menuifdesc_,
              other.menuifdesc_ != com.google.protobuf.ByteString.EMPTY,
              other.menuifdesc_);
          menuiflink_ = visitor.visitByteString(
              menuiflink_ != com.google.protobuf.ByteString.EMPTY,
              menuiflink_,
              other.menuiflink_ != com.google.protobuf.ByteString.EMPTY,
              other.menuiflink_);
          menustate_ = visitor.visitBoolean(menustate_, menustate_,
              other.menustate_, other.menustate_);
          // With the merge visitor, the other message's children are appended after the current
          // ones, so merging nodes with 2 and 3 children gives 5, in that order.
          menutuples_= visitor.visitList(menutuples_, other.menutuples_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Zero ends the input; the cases below are full tags, field number shifted left
              // three plus wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1, varint; any non-zero value reads as true.
                case 8: {

                  needusercheck_ = input.readBool();
                  break;
                }
                // Tag 18 is field 2, length-delimited; invalid UTF-8 throws instead of being
                // replaced.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  menuenname_ = s;
                  break;
                }
                // Tag 24 is field 3, varint, read as a full 64-bit unsigned value into a long.
                case 24: {

                  menuid_ = input.readUInt64();
                  break;
                }
                case 32: {

                  menuorder_ = input.readUInt32();
                  break;
                }
                case 40: {

                  menupid_ = input.readUInt64();
                  break;
                }
                // Tag 50 is field 6, length-delimited, with the same UTF-8 requirement as
                // menuenname_.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  menuimg_ = s;
                  break;
                }
                // Tag 58 is field 7, length-delimited; readBytes keeps raw bytes without UTF-8
                // checking.
                case 58: {

                  menuiftitle_ = input.readBytes();
                  break;
                }
                case 66: {

                  menuifdesc_ = input.readBytes();
                  break;
                }
                case 74: {

                  menuiflink_ = input.readBytes();
                  break;
                }
                // Tag 80 is field 10, varint.
                case 80: {

                  menustate_ = input.readBool();
                  break;
                }
                // Tag 90 is field 11: each occurrence is one child, appended in wire order.
                // readMessage parses the child with menutuple's own parser, so this loop runs
                // again one level down, and the input stream's recursion limit bounds the depth.
                case 90: {
                  // The list may still be the frozen empty default, so it is copied before the
                  // first add.
                  if (!menutuples_.isModifiable()) {
                    menutuples_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(menutuples_);
                  }
                  menutuples_.add(
                      input.readMessage(menutuple.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown or mismatched tags are skipped; an end-group tag makes skipField
                  // return false and stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed node, children already read included, is attached to the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // An I/O failure becomes InvalidProtocolBufferException with the original message text
            // only.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, lock-free once set because PARSER is volatile; the second check inside the lock
          // keeps parser creation to one.
          if (PARSER == null) {    synchronized (menutuple.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<menutuple>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Its menutuples_ is the empty list frozen by makeImmutable, which is why every adder checks
     * mutability first.
     */
    private static final menutuple DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new menutuple();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static menutuple getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<menutuple> PARSER;

    /**
     * Also used inside MERGE_FROM_STREAM to parse each child, so the same parser serves every
     * level of a tree.
     */
    public static com.google.protobuf.Parser<menutuple> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by syncResponse and its Builder. recordtime is fixed32 (unsigned) and
   * validtime is sfixed32 (signed), both held in int; menulist reuses the menutuple type, so each
   * entry can carry its own nested children.
   */
  public interface syncResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    int getCALLSEQUENCE();

    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    int getCALLVERSION();

    /**
     * <code>fixed32 recordtime = 3;</code>
     */
    int getRecordtime();

    /**
     * <code>uint32 perpage = 4;</code>
     */
    int getPerpage();

    /**
     * <code>uint32 totalpage = 5;</code>
     */
    int getTotalpage();

    /**
     * <code>uint32 curpage = 6;</code>
     */
    int getCurpage();

    /**
     * <code>uint32 recordtotal = 7;</code>
     */
    int getRecordtotal();

    /**
     * <code>uint32 currecord = 8;</code>
     */
    int getCurrecord();

    /**
     * <code>string menugroupenname = 9;</code>
     */
    String getMenugroupenname();
    /**
     * <code>string menugroupenname = 9;</code>
     */
    com.google.protobuf.ByteString
        getMenugroupennameBytes();

    /**
     * <code>uint32 menugroupid = 10;</code>
     */
    int getMenugroupid();

    /**
     * <code>sfixed32 validtime = 11;</code>
     */
    int getValidtime();

    /**
     * <code>string menugroupresource = 12;</code>
     */
    String getMenugroupresource();
    /**
     * <code>string menugroupresource = 12;</code>
     */
    com.google.protobuf.ByteString
        getMenugroupresourceBytes();

    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    java.util.List<menutuple> 
        getMenulistList();
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    menutuple getMenulist(int index);
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    int getMenulistCount();
  }
  /**
   * Protobuf type {@code syncResponse}
   */
  public static final class syncResponse extends
      com.google.protobuf.GeneratedMessageLite<
          syncResponse, syncResponse.Builder> implements
      syncResponseOrBuilder {
    private int bitField0_;
    /**
     * Sets both strings to empty and the list to the shared empty one; numeric fields rely on
     * Java's zero defaults.
     */
    private syncResponse() {
      menugroupenname_ = "";
      menugroupresource_ = "";
      menulist_ = emptyProtobufList();
    }
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    /**
     * Same field number and encoding as syncRequest's cALLSEQUENCE_; the two messages share no
     * code.
     */
    private int cALLSEQUENCE_;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return cALLSEQUENCE_;
    }
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    private void setCALLSEQUENCE(int value) {
      
      cALLSEQUENCE_ = value;
    }
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    private void clearCALLSEQUENCE() {
      
      cALLSEQUENCE_ = 0;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int cALLVERSION_;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return cALLVERSION_;
    }
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    private void setCALLVERSION(int value) {
      
      cALLVERSION_ = value;
    }
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    private void clearCALLVERSION() {
      
      cALLVERSION_ = 0;
    }

    public static final int RECORDTIME_FIELD_NUMBER = 3;
    /**
     * fixed32: four value bytes whenever non-zero, read back as a signed int.
     */
    private int recordtime_;
    /**
     * <code>fixed32 recordtime = 3;</code>
     */
    public int getRecordtime() {
      return recordtime_;
    }
    /**
     * <code>fixed32 recordtime = 3;</code>
     */
    private void setRecordtime(int value) {
      
      // Any int is accepted; a negative one is still written as four bytes.
      recordtime_ = value;
    }
    /**
     * <code>fixed32 recordtime = 3;</code>
     */
    private void clearRecordtime() {
      
      recordtime_ = 0;
    }

    public static final int PERPAGE_FIELD_NUMBER = 4;
    /**
     * Field 4 here, not 14 as in syncRequest; each message numbers its fields independently.
     */
    private int perpage_;
    /**
     * <code>uint32 perpage = 4;</code>
     */
    public int getPerpage() {
      return perpage_;
    }
    /**
     * <code>uint32 perpage = 4;</code>
     */
    private void setPerpage(int value) {
      
      perpage_ = value;
    }
    /**
     * <code>uint32 perpage = 4;</code>
     */
    private void clearPerpage() {
      
      perpage_ = 0;
    }

    public static final int TOTALPAGE_FIELD_NUMBER = 5;
    /**
     * uint32 in an int; this class does not check it against perpage or recordtotal.
     */
    private int totalpage_;
    /**
     * <code>uint32 totalpage = 5;</code>
     */
    public int getTotalpage() {
      return totalpage_;
    }
    /**
     * <code>uint32 totalpage = 5;</code>
     */
    private void setTotalpage(int value) {
      
      totalpage_ = value;
    }
    /**
     * <code>uint32 totalpage = 5;</code>
     */
    private void clearTotalpage() {
      
      totalpage_ = 0;
    }

    public static final int CURPAGE_FIELD_NUMBER = 6;
    /**
     * Field 6 here versus 15 in syncRequest, so the two cannot be decoded with each other's
     * layout.
     */
    private int curpage_;
    /**
     * <code>uint32 curpage = 6;</code>
     */
    public int getCurpage() {
      return curpage_;
    }
    /**
     * <code>uint32 curpage = 6;</code>
     */
    private void setCurpage(int value) {
      
      curpage_ = value;
    }
    /**
     * <code>uint32 curpage = 6;</code>
     */
    private void clearCurpage() {
      
      curpage_ = 0;
    }

    public static final int RECORDTOTAL_FIELD_NUMBER = 7;
    /**
     * uint32 in an int; omitted while 0.
     */
    private int recordtotal_;
    /**
     * <code>uint32 recordtotal = 7;</code>
     */
    public int getRecordtotal() {
      return recordtotal_;
    }
    /**
     * <code>uint32 recordtotal = 7;</code>
     */
    private void setRecordtotal(int value) {
      
      recordtotal_ = value;
    }
    /**
     * <code>uint32 recordtotal = 7;</code>
     */
    private void clearRecordtotal() {
      
      recordtotal_ = 0;
    }

    public static final int CURRECORD_FIELD_NUMBER = 8;
    /**
     * uint32 in an int; no relation to the other paging fields is enforced here.
     */
    private int currecord_;
    /**
     * <code>uint32 currecord = 8;</code>
     */
    public int getCurrecord() {
      return currecord_;
    }
    /**
     * <code>uint32 currecord = 8;</code>
     */
    private void setCurrecord(int value) {
      
      currecord_ = value;
    }
    /**
     * <code>uint32 currecord = 8;</code>
     */
    private void clearCurrecord() {
      
      currecord_ = 0;
    }

    public static final int MENUGROUPENNAME_FIELD_NUMBER = 9;
    /**
     * Field 9 here, while syncRequest uses 4 for a field of the same name; each message is encoded
     * independently.
     */
    private String menugroupenname_;
    /**
     * <code>string menugroupenname = 9;</code>
     */
    public String getMenugroupenname() {
      return menugroupenname_;
    }
    /**
     * <code>string menugroupenname = 9;</code>
     */
    public com.google.protobuf.ByteString
        getMenugroupennameBytes() {
      // Encodes the String to a new ByteString on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(menugroupenname_);
    }
    /**
     * <code>string menugroupenname = 9;</code>
     */
    private void setMenugroupenname(
        String value) {
      // Null is rejected, keeping the field non-null for isEmpty checks.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menugroupenname_ = value;
    }
    /**
     * <code>string menugroupenname = 9;</code>
     */
    private void clearMenugroupenname() {
      
      menugroupenname_ = getDefaultInstance().getMenugroupenname();
    }
    /**
     * <code>string menugroupenname = 9;</code>
     */
    private void setMenugroupennameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws IllegalArgumentException before assignment.
  checkByteStringIsUtf8(value);
      menugroupenname_ = value.toStringUtf8();
    }

    public static final int MENUGROUPID_FIELD_NUMBER = 10;
    /**
     * Field 10 here; syncRequest uses 3 for its menugroupid.
     */
    private int menugroupid_;
    /**
     * <code>uint32 menugroupid = 10;</code>
     */
    public int getMenugroupid() {
      return menugroupid_;
    }
    /**
     * <code>uint32 menugroupid = 10;</code>
     */
    private void setMenugroupid(int value) {
      
      menugroupid_ = value;
    }
    /**
     * <code>uint32 menugroupid = 10;</code>
     */
    private void clearMenugroupid() {
      
      menugroupid_ = 0;
    }

    public static final int VALIDTIME_FIELD_NUMBER = 11;
    /**
     * sfixed32: a negative value is stored and written as four two's-complement bytes; only
     * exactly 0 is omitted.
     */
    private int validtime_;
    /**
     * <code>sfixed32 validtime = 11;</code>
     */
    public int getValidtime() {
      return validtime_;
    }
    /**
     * <code>sfixed32 validtime = 11;</code>
     */
    private void setValidtime(int value) {
      
      // Any int, negative included, is accepted and round-trips unchanged.
      validtime_ = value;
    }
    /**
     * <code>sfixed32 validtime = 11;</code>
     */
    private void clearValidtime() {
      
      validtime_ = 0;
    }

    public static final int MENUGROUPRESOURCE_FIELD_NUMBER = 12;
    /**
     * Another non-null string field; empty counts as unset.
     */
    private String menugroupresource_;
    /**
     * <code>string menugroupresource = 12;</code>
     */
    public String getMenugroupresource() {
      return menugroupresource_;
    }
    /**
     * <code>string menugroupresource = 12;</code>
     */
    public com.google.protobuf.ByteString
        getMenugroupresourceBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(menugroupresource_);
    }
    /**
     * <code>string menugroupresource = 12;</code>
     */
    private void setMenugroupresource(
        String value) {
      // Null is rejected; clear returns the field to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menugroupresource_ = value;
    }
    /**
     * <code>string menugroupresource = 12;</code>
     */
    private void clearMenugroupresource() {
      
      menugroupresource_ = getDefaultInstance().getMenugroupresource();
    }
    /**
     * <code>string menugroupresource = 12;</code>
     */
    private void setMenugroupresourceBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws IllegalArgumentException.
  checkByteStringIsUtf8(value);
      menugroupresource_ = value.toStringUtf8();
    }

    public static final int MENULIST_FIELD_NUMBER = 13;
    /**
     * Top-level entries of the response; each may hold nested menutuple children. The list may be
     * frozen or the shared empty list, so mutators go through ensureMenulistIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<menutuple> menulist_;
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    public java.util.List<menutuple> getMenulistList() {
      // Returns the internal list; on a built response it is frozen, and modifying it throws
      // UnsupportedOperationException.
      return menulist_;
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    public java.util.List<? extends menutupleOrBuilder>
        getMenulistOrBuilderList() {
      return menulist_;
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    public int getMenulistCount() {
      // Counts top-level entries only; nested children are not included.
      return menulist_.size();
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    public menutuple getMenulist(int index) {
      // An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
      return menulist_.get(index);
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    public menutupleOrBuilder getMenulistOrBuilder(
        int index) {
      return menulist_.get(index);
    }
    /**
     * Makes a modifiable copy before the first change so a frozen or shared list is not altered.
     */
    private void ensureMenulistIsMutable() {
      if (!menulist_.isModifiable()) {
        menulist_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(menulist_);
       }
    }

    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void setMenulist(
        int index, menutuple value) {
      // Null entries are rejected; set replaces an existing position only.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenulistIsMutable();
      menulist_.set(index, value);
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void setMenulist(
        int index, menutuple.Builder builderForValue) {
      ensureMenulistIsMutable();
      // Builds the builder now; later changes to it do not reach the stored entry.
      menulist_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void addMenulist(menutuple value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenulistIsMutable();
      // Appends; duplicate entries are allowed and kept in order.
      menulist_.add(value);
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void addMenulist(
        int index, menutuple value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMenulistIsMutable();
      // Inserts at index; an index equal to the count appends.
      menulist_.add(index, value);
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void addMenulist(
        menutuple.Builder builderForValue) {
      ensureMenulistIsMutable();
      menulist_.add(builderForValue.build());
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void addMenulist(
        int index, menutuple.Builder builderForValue) {
      ensureMenulistIsMutable();
      menulist_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void addAllMenulist(
        Iterable<? extends menutuple> values) {
      ensureMenulistIsMutable();
      // Null elements throw NullPointerException during the library's addAll.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, menulist_);
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void clearMenulist() {
      // Replaces rather than clears in place, so a frozen list held elsewhere is left unchanged.
      menulist_ = emptyProtobufList();
    }
    /**
     * <code>repeated menutuple menulist = 13;</code>
     */
    private void removeMenulist(int index) {
      ensureMenulistIsMutable();
      // Removes and shifts later entries left; a bad index throws IndexOutOfBoundsException.
      menulist_.remove(index);
    }

    /**
     * Writes fields in ascending number order, defaults skipped, then one length-prefixed message
     * per menulist entry; the total written must equal getSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      if (recordtime_ != 0) {
        output.writeFixed32(3, recordtime_);
      }
      if (perpage_ != 0) {
        output.writeUInt32(4, perpage_);
      }
      if (totalpage_ != 0) {
        output.writeUInt32(5, totalpage_);
      }
      if (curpage_ != 0) {
        output.writeUInt32(6, curpage_);
      }
      if (recordtotal_ != 0) {
        output.writeUInt32(7, recordtotal_);
      }
      if (currecord_ != 0) {
        output.writeUInt32(8, currecord_);
      }
      if (!menugroupenname_.isEmpty()) {
        output.writeString(9, getMenugroupenname());
      }
      if (menugroupid_ != 0) {
        output.writeUInt32(10, menugroupid_);
      }
      // With validtime_ = -1, writeSFixed32 emits tag 93 and then bytes FF FF FF FF.
      if (validtime_ != 0) {
        output.writeSFixed32(11, validtime_);
      }
      if (!menugroupresource_.isEmpty()) {
        output.writeString(12, getMenugroupresource());
      }
      // Every entry is written, even one holding only defaults, at a cost of two bytes: tag 106
      // and length 0.
      for (int i = 0; i < menulist_.size(); i++) {
        output.writeMessage(13, menulist_.get(i));
      }
    }

    /**
     * Caches the result in memoizedSerializedSize, -1 meaning not yet computed; the response must
     * not change once its size has been taken.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (cALLSEQUENCE_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, cALLVERSION_);
      }
      // Adds 5 when recordtime_ is non-zero: one tag byte and four fixed bytes.
      if (recordtime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(3, recordtime_);
      }
      if (perpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, perpage_);
      }
      if (totalpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, totalpage_);
      }
      if (curpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, curpage_);
      }
      if (recordtotal_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, recordtotal_);
      }
      if (currecord_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, currecord_);
      }
      if (!menugroupenname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getMenugroupenname());
      }
      if (menugroupid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, menugroupid_);
      }
      // Always 5 bytes when present, including for negative values, since sfixed32 has a fixed
      // width.
      if (validtime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeSFixed32Size(11, validtime_);
      }
      if (!menugroupresource_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getMenugroupresource());
      }
      // Each entry adds its tag, length varint and its own cached size, which already includes its
      // children.
      for (int i = 0; i < menulist_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, menulist_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one response with all its nested entries; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static syncResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static syncResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static syncResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static syncResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to end of stream, so the stream must hold exactly one response.
     */
    public static syncResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static syncResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, or returns null at end of stream.
     */
    public static syncResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static syncResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static syncResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static syncResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default: all counters 0, names empty, no entries.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(syncResponse prototype) {
      // Merges the prototype: non-default scalars are copied and its entries are appended to the
      // empty list.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code syncResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          syncResponse, Builder> implements
        syncResponseOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhSyncProto.syncResponse.newBuilder()
      private Builder() {
        // The superclass builds a mutable instance from the default; the list is copied on first
        // add.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public int getCALLSEQUENCE() {
        return instance.getCALLSEQUENCE();
      }
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCALLSEQUENCE(int value) {
        copyOnWrite();
        // copyOnWrite keeps messages already built from this builder unchanged.
        instance.setCALLSEQUENCE(value);
        return this;
      }
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder clearCALLSEQUENCE() {
        copyOnWrite();
        instance.clearCALLSEQUENCE();
        return this;
      }

      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public int getCALLVERSION() {
        return instance.getCALLVERSION();
      }
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCALLVERSION(int value) {
        copyOnWrite();
        instance.setCALLVERSION(value);
        return this;
      }
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder clearCALLVERSION() {
        copyOnWrite();
        instance.clearCALLVERSION();
        return this;
      }

      /**
       * <code>fixed32 recordtime = 3;</code>
       */
      public int getRecordtime() {
        return instance.getRecordtime();
      }
      /**
       * <code>fixed32 recordtime = 3;</code>
       */
      public Builder setRecordtime(int value) {
        copyOnWrite();
        // Any int is accepted and stored unchanged.
        instance.setRecordtime(value);
        return this;
      }
      /**
       * <code>fixed32 recordtime = 3;</code>
       */
      public Builder clearRecordtime() {
        copyOnWrite();
        instance.clearRecordtime();
        return this;
      }

      /**
       * <code>uint32 perpage = 4;</code>
       */
      public int getPerpage() {
        return instance.getPerpage();
      }
      /**
       * <code>uint32 perpage = 4;</code>
       */
      public Builder setPerpage(int value) {
        copyOnWrite();
        instance.setPerpage(value);
        return this;
      }
      /**
       * <code>uint32 perpage = 4;</code>
       */
      public Builder clearPerpage() {
        copyOnWrite();
        instance.clearPerpage();
        return this;
      }

      /**
       * <code>uint32 totalpage = 5;</code>
       */
      public int getTotalpage() {
        return instance.getTotalpage();
      }
      /**
       * <code>uint32 totalpage = 5;</code>
       */
      public Builder setTotalpage(int value) {
        copyOnWrite();
        instance.setTotalpage(value);
        return this;
      }
      /**
       * <code>uint32 totalpage = 5;</code>
       */
      public Builder clearTotalpage() {
        copyOnWrite();
        instance.clearTotalpage();
        return this;
      }

      /**
       * <code>uint32 curpage = 6;</code>
       */
      public int getCurpage() {
        return instance.getCurpage();
      }
      /**
       * <code>uint32 curpage = 6;</code>
       */
      public Builder setCurpage(int value) {
        copyOnWrite();
        instance.setCurpage(value);
        return this;
      }
      /**
       * <code>uint32 curpage = 6;</code>
       */
      public Builder clearCurpage() {
        copyOnWrite();
        instance.clearCurpage();
        return this;
      }

      /**
       * <code>uint32 recordtotal = 7;</code>
       */
      public int getRecordtotal() {
        return instance.getRecordtotal();
      }
      /**
       * <code>uint32 recordtotal = 7;</code>
       */
      public Builder setRecordtotal(int value) {
        copyOnWrite();
        // No consistency check against perpage or currecord is made here.
        instance.setRecordtotal(value);
        return this;
      }
      /**
       * <code>uint32 recordtotal = 7;</code>
       */
      public Builder clearRecordtotal() {
        copyOnWrite();
        instance.clearRecordtotal();
        return this;
      }

      /**
       * <code>uint32 currecord = 8;</code>
       */
      public int getCurrecord() {
        return instance.getCurrecord();
      }
      /**
       * <code>uint32 currecord = 8;</code>
       */
      public Builder setCurrecord(int value) {
        copyOnWrite();
        instance.setCurrecord(value);
        return this;
      }
      /**
       * <code>uint32 currecord = 8;</code>
       */
      public Builder clearCurrecord() {
        copyOnWrite();
        instance.clearCurrecord();
        return this;
      }

      /**
       * <code>string menugroupenname = 9;</code>
       */
      public String getMenugroupenname() {
        return instance.getMenugroupenname();
      }
      /**
       * <code>string menugroupenname = 9;</code>
       */
      public com.google.protobuf.ByteString
          getMenugroupennameBytes() {
        return instance.getMenugroupennameBytes();
      }
      /**
       * <code>string menugroupenname = 9;</code>
       */
      public Builder setMenugroupenname(
          String value) {
        copyOnWrite();
        // Null throws NullPointerException after copyOnWrite, leaving the value unchanged.
        instance.setMenugroupenname(value);
        return this;
      }
      /**
       * <code>string menugroupenname = 9;</code>
       */
      public Builder clearMenugroupenname() {
        copyOnWrite();
        instance.clearMenugroupenname();
        return this;
      }
      /**
       * <code>string menugroupenname = 9;</code>
       */
      public Builder setMenugroupennameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 throws IllegalArgumentException.
        instance.setMenugroupennameBytes(value);
        return this;
      }

      /**
       * <code>uint32 menugroupid = 10;</code>
       */
      public int getMenugroupid() {
        return instance.getMenugroupid();
      }
      /**
       * <code>uint32 menugroupid = 10;</code>
       */
      public Builder setMenugroupid(int value) {
        copyOnWrite();
        instance.setMenugroupid(value);
        return this;
      }
      /**
       * <code>uint32 menugroupid = 10;</code>
       */
      public Builder clearMenugroupid() {
        copyOnWrite();
        instance.clearMenugroupid();
        return this;
      }

      /**
       * <code>sfixed32 validtime = 11;</code>
       */
      public int getValidtime() {
        return instance.getValidtime();
      }
      /**
       * <code>sfixed32 validtime = 11;</code>
       */
      public Builder setValidtime(int value) {
        copyOnWrite();
        // Negative values are allowed and survive the round trip.
        instance.setValidtime(value);
        return this;
      }
      /**
       * <code>sfixed32 validtime = 11;</code>
       */
      public Builder clearValidtime() {
        copyOnWrite();
        instance.clearValidtime();
        return this;
      }

      /**
       * <code>string menugroupresource = 12;</code>
       */
      public String getMenugroupresource() {
        return instance.getMenugroupresource();
      }
      /**
       * <code>string menugroupresource = 12;</code>
       */
      public com.google.protobuf.ByteString
          getMenugroupresourceBytes() {
        return instance.getMenugroupresourceBytes();
      }
      /**
       * <code>string menugroupresource = 12;</code>
       */
      public Builder setMenugroupresource(
          String value) {
        copyOnWrite();
        // Null is rejected by the instance setter.
        instance.setMenugroupresource(value);
        return this;
      }
      /**
       * <code>string menugroupresource = 12;</code>
       */
      public Builder clearMenugroupresource() {
        copyOnWrite();
        instance.clearMenugroupresource();
        return this;
      }
      /**
       * <code>string menugroupresource = 12;</code>
       */
      public Builder setMenugroupresourceBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMenugroupresourceBytes(value);
        return this;
      }

      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public java.util.List<menutuple> getMenulistList() {
        // Wraps the list in an unmodifiable view; a later add may replace the list object, so an
        // older view may not show newer entries.
        return java.util.Collections.unmodifiableList(
            instance.getMenulistList());
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public int getMenulistCount() {
        return instance.getMenulistCount();
      }/**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public menutuple getMenulist(int index) {
        return instance.getMenulist(index);
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder setMenulist(
          int index, menutuple value) {
        copyOnWrite();
        // The index must exist; null is rejected inside the instance setter.
        instance.setMenulist(index, value);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder setMenulist(
          int index, menutuple.Builder builderForValue) {
        copyOnWrite();
        instance.setMenulist(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder addMenulist(menutuple value) {
        copyOnWrite();
        // Appends after copyOnWrite so a built response keeps its own list.
        instance.addMenulist(value);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder addMenulist(
          int index, menutuple value) {
        copyOnWrite();
        instance.addMenulist(index, value);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder addMenulist(
          menutuple.Builder builderForValue) {
        copyOnWrite();
        instance.addMenulist(builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder addMenulist(
          int index, menutuple.Builder builderForValue) {
        copyOnWrite();
        instance.addMenulist(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder addAllMenulist(
          Iterable<? extends menutuple> values) {
        copyOnWrite();
        // A null element throws NullPointerException partway through; entries copied before it
        // stay.
        instance.addAllMenulist(values);
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder clearMenulist() {
        copyOnWrite();
        // Resets to the shared empty list without touching the entries themselves.
        instance.clearMenulist();
        return this;
      }
      /**
       * <code>repeated menutuple menulist = 13;</code>
       */
      public Builder removeMenulist(int index) {
        copyOnWrite();
        instance.removeMenulist(index);
        return this;
      }
    }
    /**
     * Same dispatch as the other two messages; here MAKE_IMMUTABLE freezes menulist_, and parsing
     * reads each entry with menutuple's parser.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new syncResponse();
        }
        case IS_INITIALIZED: {
          // Non-null means initialized; proto3 has no required fields to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes only the list object, not the entries inside it.
          menulist_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          syncResponse other = (syncResponse) arg1;
          // With the merge visitor, each int from the other response replaces this one only when
          // non-zero.
          cALLSEQUENCE_ = visitor.visitInt(cALLSEQUENCE_ != 0, cALLSEQUENCE_,
              other.cALLSEQUENCE_ != 0, other.cALLSEQUENCE_);
          cALLVERSION_ = visitor.visitInt(cALLVERSION_ != 0, cALLVERSION_,
              other.cALLVERSION_ != 0, other.cALLVERSION_);
          recordtime_ = visitor.visitInt(recordtime_ != 0, recordtime_,
              other.recordtime_ != 0, other.recordtime_);
          perpage_ = visitor.visitInt(perpage_ != 0, perpage_,
              other.perpage_ != 0, other.perpage_);
          totalpage_ = visitor.visitInt(totalpage_ != 0, totalpage_,
              other.totalpage_ != 0, other.totalpage_);
          curpage_ = visitor.visitInt(curpage_ != 0, curpage_,
              other.curpage_ != 0, other.curpage_);
          recordtotal_ = visitor.visitInt(recordtotal_ != 0, recordtotal_,
              other.recordtotal_ != 0, other.recordtotal_);
          currecord_ = visitor.visitInt(currecord_ != 0, currecord_,
              other.currecord_ != 0, other.currecord_);
          menugroupenname_ = visitor.visitString(!menugroupenname_.isEmpty(), menugroupenname_,
              !other.menugroupenname_.isEmpty(), other.menugroupenname_);
          menugroupid_ = visitor.visitInt(menugroupid_ != 0, menugroupid_,
              other.menugroupid_ != 0, other.menugroupid_);
          // validtime_ follows the int rule, so a negative other value counts as present and
          // replaces the current one.
          validtime_ = visitor.visitInt(validtime_ != 0, validtime_,
              other.validtime_ != 0, other.validtime_);
          menugroupresource_ = visitor.visitString(!menugroupresource_.isEmpty(), menugroupresource_,
              !other.menugroupresource_.isEmpty(), other.menugroupresource_);
          // The merge visitor appends the other response's entries after the current ones, keeping
          // both orders.
          menulist_= visitor.visitList(menulist_, other.menulist_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Zero tag ends the loop; the labels below are full tags, field number shifted left
              // three plus wire type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {

                  cALLSEQUENCE_ = input.readUInt32();
                  break;
                }
                case 16: {

                  cALLVERSION_ = input.readUInt32();
                  break;
                }
                // Tag 29 is field 3 with wire type 5 (3 << 3 | 5 = 29), the fixed32 recordtime.
                case 29: {

                  recordtime_ = input.readFixed32();
                  break;
                }
                case 32: {

                  perpage_ = input.readUInt32();
                  break;
                }
                case 40: {

                  totalpage_ = input.readUInt32();
                  break;
                }
                case 48: {

                  curpage_ = input.readUInt32();
                  break;
                }
                case 56: {

                  recordtotal_ = input.readUInt32();
                  break;
                }
                case 64: {

                  currecord_ = input.readUInt32();
                  break;
                }
                // Tag 74 is field 9, length-delimited; invalid UTF-8 throws.
                case 74: {
                  String s = input.readStringRequireUtf8();

                  menugroupenname_ = s;
                  break;
                }
                case 80: {

                  menugroupid_ = input.readUInt32();
                  break;
                }
                // Tag 93 is 11 << 3 | 5; readSFixed32 returns the signed value, so bytes FF FF FF
                // FF give -1.
                case 93: {

                  validtime_ = input.readSFixed32();
                  break;
                }
                // Tag 98 is field 12, length-delimited, with the same UTF-8 requirement.
                case 98: {
                  String s = input.readStringRequireUtf8();

                  menugroupresource_ = s;
                  break;
                }
                // Tag 106 is 13 << 3 | 2: each occurrence is one entry, appended in wire order
                // after a copy if the list is still frozen.
                case 106: {
                  if (!menulist_.isModifiable()) {
                    menulist_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(menulist_);
                  }
                  // readMessage runs menutuple's parser on the length-limited slice, recursing
                  // into nested children within the stream's recursion limit.
                  menulist_.add(
                      input.readMessage(menutuple.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown or mismatched tags are skipped; an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly read response, entries parsed so far included, is attached to the
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // I/O failures are converted to InvalidProtocolBufferException with the original
            // message text only.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
          // falls through to return the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Volatile read first, then a locked recheck, so a single parser is created even under
          // concurrent first use.
          if (PARSER == null) {    synchronized (syncResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<syncResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * Built and frozen once; its menulist_ is the frozen empty list, which is why adders copy
     * before changing it.
     */
    private static final syncResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new syncResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static syncResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<syncResponse> PARSER;

    /**
     * Returns the lazily created parser through getParserForType and GET_PARSER.
     */
    public static com.google.protobuf.Parser<syncResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
