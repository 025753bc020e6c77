/*
 * Defines three protocol buffer lite messages, menulist, batchResponse and batchRequest, each as
 * an immutable message class with a nested Builder and a read-only OrBuilder interface that both
 * of them implement. Bytes come in through the static parseFrom methods, which give the shared,
 * frozen DEFAULT_INSTANCE to the library. The library then calls dynamicMethod to make a blank
 * instance and runs its MERGE_FROM_STREAM branch, which fills the fields tag by tag. Bytes go out
 * through writeTo, which skips every field still at its default and must agree with
 * getSerializedSize, whose result is cached per instance. All message setters are private, so
 * every change goes through a Builder, which copies its working instance before each write. The
 * two batch messages also hold an ordered list of HyhSyncProto elements, which is frozen when a
 * message is built and copied before its first change.
 */
package com.belvazo.hyhcore.entity;

/**
 * Holds the three message types and their read interfaces as static nested members. It keeps no
 * state of its own, and everything in it is reached statically.
 */
public final class HyhBatchSyncProto {
  /**
   * Private, so the holder is never instantiated.
   */
  private HyhBatchSyncProto() {}
  /**
   * Adds nothing to the registry because no extensions are declared here. Callers can still pass a
   * registry to the parseFrom overloads, which forward it to the library and, for the batch
   * messages, to the element parsers.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * A flat message of twelve scalar fields: three uint32 values, one string, seven booleans and
   * one fixed32. It holds no lists or nested messages, so its MAKE_IMMUTABLE step has nothing to
   * freeze. All mutation goes through the private setters, which the Builder calls after
   * copyOnWrite.
   */
  public static final class menulist extends
      com.google.protobuf.GeneratedMessageLite<
          menulist, menulist.Builder> implements
      menulistOrBuilder {
    /**
     * Only the string field needs a value here, because Java already zeroes the int and boolean
     * fields. A new instance therefore starts with every field at its protobuf default, and
     * writeTo would emit no bytes for it.
     */
    private menulist() {
      menugroupenname_ = "";
    }
    /**
     * Field numbers are the wire identifiers, so writeTo, getSerializedSize and the parse tags
     * must all agree with them. For field 1 as a varint the tag is 1 << 3 | 0 = 8, which is the
     * case value used in MERGE_FROM_STREAM.
     */
    public static final int MENUGROUPID_FIELD_NUMBER = 1;
    /**
     * Holds a uint32 in a signed Java int. Values from 2147483648 to 4294967295 read back
     * negative; for example, 4294967295 appears as -1. Such values still round-trip unchanged
     * through writeUInt32 and readUInt32.
     */
    private int menugroupid_;
    /**
     * <code>uint32 menugroupid = 1;</code>
     */
    public int getMenugroupid() {
      return menugroupid_;
    }
    /**
     * <code>uint32 menugroupid = 1;</code>
     */
    private void setMenugroupid(int value) {
      
      menugroupid_ = value;
    }
    /**
     * <code>uint32 menugroupid = 1;</code>
     */
    private void clearMenugroupid() {
      
      menugroupid_ = 0;
    }

    public static final int MENUGROUPENNAME_FIELD_NUMBER = 2;
    /**
     * Never null: the constructor seeds it, both setters reject null, and the parser stores only
     * strings it has decoded. This is why writeTo can call isEmpty without a null check.
     */
    private String menugroupenname_;
    /**
     * <code>string menugroupenname = 2;</code>
     */
    public String getMenugroupenname() {
      return menugroupenname_;
    }
    /**
     * <code>string menugroupenname = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMenugroupennameBytes() {
      // Encodes the stored String to UTF-8 on each call and returns a fresh ByteString. A caller
      // that reads it repeatedly pays the encoding cost every time.
      return com.google.protobuf.ByteString.copyFromUtf8(menugroupenname_);
    }
    /**
     * <code>string menugroupenname = 2;</code>
     */
    private void setMenugroupenname(
        String value) {
      // Rejecting null keeps the never-null rule for menugroupenname_. The Builder has already
      // called copyOnWrite by this point, so a failed set leaves the builder's private copy with
      // its earlier string.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menugroupenname_ = value;
    }
    /**
     * <code>string menugroupenname = 2;</code>
     */
    private void clearMenugroupenname() {
      
      // Resets to the value held by the immutable default instance, which the constructor set. A
      // cleared field therefore equals an unset one, and writeTo skips it.
      menugroupenname_ = getDefaultInstance().getMenugroupenname();
    }
    /**
     * <code>string menugroupenname = 2;</code>
     */
    private void setMenugroupennameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not well-formed UTF-8 are refused by the library before decoding. This matches
  // what readStringRequireUtf8 enforces on the parse path.
  checkByteStringIsUtf8(value);
      menugroupenname_ = value.toStringUtf8();
    }

    public static final int MENUGROUPIFNORESOURCE_FIELD_NUMBER = 3;
    /**
     * The seven boolean fields share one pattern: false is the default, so a false flag is never
     * written and costs no bytes. A true flag costs two bytes, one for the tag and one for the
     * value. A receiver treats an explicit false and an absent field the same way.
     */
    private boolean menugroupifnoresource_;
    /**
     * <code>bool menugroupifnoresource = 3;</code>
     */
    public boolean getMenugroupifnoresource() {
      return menugroupifnoresource_;
    }
    /**
     * <code>bool menugroupifnoresource = 3;</code>
     */
    private void setMenugroupifnoresource(boolean value) {
      
      menugroupifnoresource_ = value;
    }
    /**
     * <code>bool menugroupifnoresource = 3;</code>
     */
    private void clearMenugroupifnoresource() {
      
      menugroupifnoresource_ = false;
    }

    public static final int MENUIFNOPID_FIELD_NUMBER = 4;
    private boolean menuifnopid_;
    /**
     * <code>bool menuifnopid = 4;</code>
     */
    public boolean getMenuifnopid() {
      return menuifnopid_;
    }
    /**
     * <code>bool menuifnopid = 4;</code>
     */
    private void setMenuifnopid(boolean value) {
      
      menuifnopid_ = value;
    }
    /**
     * <code>bool menuifnopid = 4;</code>
     */
    private void clearMenuifnopid() {
      
      menuifnopid_ = false;
    }

    public static final int MENUIFNOIMG_FIELD_NUMBER = 5;
    private boolean menuifnoimg_;
    /**
     * <code>bool menuifnoimg = 5;</code>
     */
    public boolean getMenuifnoimg() {
      return menuifnoimg_;
    }
    /**
     * <code>bool menuifnoimg = 5;</code>
     */
    private void setMenuifnoimg(boolean value) {
      
      menuifnoimg_ = value;
    }
    /**
     * <code>bool menuifnoimg = 5;</code>
     */
    private void clearMenuifnoimg() {
      
      menuifnoimg_ = false;
    }

    public static final int MENUIFNOTITLE_FIELD_NUMBER = 6;
    private boolean menuifnotitle_;
    /**
     * <code>bool menuifnotitle = 6;</code>
     */
    public boolean getMenuifnotitle() {
      return menuifnotitle_;
    }
    /**
     * <code>bool menuifnotitle = 6;</code>
     */
    private void setMenuifnotitle(boolean value) {
      
      menuifnotitle_ = value;
    }
    /**
     * <code>bool menuifnotitle = 6;</code>
     */
    private void clearMenuifnotitle() {
      
      menuifnotitle_ = false;
    }

    public static final int MENUIFNODESC_FIELD_NUMBER = 7;
    private boolean menuifnodesc_;
    /**
     * <code>bool menuifnodesc = 7;</code>
     */
    public boolean getMenuifnodesc() {
      return menuifnodesc_;
    }
    /**
     * <code>bool menuifnodesc = 7;</code>
     */
    private void setMenuifnodesc(boolean value) {
      
      menuifnodesc_ = value;
    }
    /**
     * <code>bool menuifnodesc = 7;</code>
     */
    private void clearMenuifnodesc() {
      
      menuifnodesc_ = false;
    }

    public static final int MENUIFNOLINK_FIELD_NUMBER = 8;
    private boolean menuifnolink_;
    /**
     * <code>bool menuifnolink = 8;</code>
     */
    public boolean getMenuifnolink() {
      return menuifnolink_;
    }
    /**
     * <code>bool menuifnolink = 8;</code>
     */
    private void setMenuifnolink(boolean value) {
      
      menuifnolink_ = value;
    }
    /**
     * <code>bool menuifnolink = 8;</code>
     */
    private void clearMenuifnolink() {
      
      menuifnolink_ = false;
    }

    public static final int MENUIFSTATE_FIELD_NUMBER = 9;
    private boolean menuifstate_;
    /**
     * <code>bool menuifstate = 9;</code>
     */
    public boolean getMenuifstate() {
      return menuifstate_;
    }
    /**
     * <code>bool menuifstate = 9;</code>
     */
    private void setMenuifstate(boolean value) {
      
      menuifstate_ = value;
    }
    /**
     * <code>bool menuifstate = 9;</code>
     */
    private void clearMenuifstate() {
      
      menuifstate_ = false;
    }

    public static final int LASTUPDATE_FIELD_NUMBER = 10;
    /**
     * fixed32 always uses four value bytes whatever the magnitude, so with its one-byte tag a
     * nonzero lastupdate_ costs five bytes. Like the uint32 fields, it is kept in a signed int, so
     * values at or above 2147483648 read back negative.
     */
    private int lastupdate_;
    /**
     * <code>fixed32 lastupdate = 10;</code>
     */
    public int getLastupdate() {
      return lastupdate_;
    }
    /**
     * <code>fixed32 lastupdate = 10;</code>
     */
    private void setLastupdate(int value) {
      
      lastupdate_ = value;
    }
    /**
     * <code>fixed32 lastupdate = 10;</code>
     */
    private void clearLastupdate() {
      
      lastupdate_ = 0;
    }

    public static final int PERPAGE_FIELD_NUMBER = 11;
    /**
     * perpage_ and curpage_ follow the same unsigned-in-int rule as menugroupid_. Their setters
     * accept any int, and zero is not distinguishable from unset on the wire.
     */
    private int perpage_;
    /**
     * <code>uint32 perpage = 11;</code>
     */
    public int getPerpage() {
      return perpage_;
    }
    /**
     * <code>uint32 perpage = 11;</code>
     */
    private void setPerpage(int value) {
      
      perpage_ = value;
    }
    /**
     * <code>uint32 perpage = 11;</code>
     */
    private void clearPerpage() {
      
      perpage_ = 0;
    }

    public static final int CURPAGE_FIELD_NUMBER = 12;
    private int curpage_;
    /**
     * <code>uint32 curpage = 12;</code>
     */
    public int getCurpage() {
      return curpage_;
    }
    /**
     * <code>uint32 curpage = 12;</code>
     */
    private void setCurpage(int value) {
      
      curpage_ = value;
    }
    /**
     * <code>uint32 curpage = 12;</code>
     */
    private void clearCurpage() {
      
      curpage_ = 0;
    }

    /**
     * Writes only the fields that differ from their defaults, in ascending field-number order.
     * Each condition must stay identical to the matching one in getSerializedSize, because callers
     * such as toByteArray allocate exactly that many bytes before calling this method.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (menugroupid_ != 0) {
        output.writeUInt32(1, menugroupid_);
      }
      if (!menugroupenname_.isEmpty()) {
        // writeString emits the tag, a varint byte length and then the UTF-8 bytes of the stored
        // string.
        output.writeString(2, getMenugroupenname());
      }
      if (menugroupifnoresource_ != false) {
        output.writeBool(3, menugroupifnoresource_);
      }
      if (menuifnopid_ != false) {
        output.writeBool(4, menuifnopid_);
      }
      if (menuifnoimg_ != false) {
        output.writeBool(5, menuifnoimg_);
      }
      if (menuifnotitle_ != false) {
        output.writeBool(6, menuifnotitle_);
      }
      if (menuifnodesc_ != false) {
        output.writeBool(7, menuifnodesc_);
      }
      if (menuifnolink_ != false) {
        output.writeBool(8, menuifnolink_);
      }
      if (menuifstate_ != false) {
        output.writeBool(9, menuifstate_);
      }
      // With lastupdate_ = 1, this emits tag byte 85 (10 << 3 | 5, where wire type 5 marks
      // fixed32) followed by four little-endian bytes, five bytes in all.
      if (lastupdate_ != 0) {
        output.writeFixed32(10, lastupdate_);
      }
      if (perpage_ != 0) {
        // writeUInt32 treats the int as unsigned. perpage_ = 20 takes two bytes: tag 88 and value
        // 20. A negative int such as -1 is written as 4294967295, which takes five varint bytes
        // plus the tag.
        output.writeUInt32(11, perpage_);
      }
      if (curpage_ != 0) {
        output.writeUInt32(12, curpage_);
      }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed. The cache relies on a message not changing after its size is first taken,
     * which the private setters and the Builder's copyOnWrite uphold.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (menugroupid_ != 0) {
        // Worked example: menugroupid_ = 300 needs a one-byte tag and a two-byte varint, 3 bytes.
        // Adding perpage_ = 20 adds 2 bytes, and a true menuifnopid_ adds 2 more, so size is 7
        // when all else is default.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, menugroupid_);
      }
      if (!menugroupenname_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMenugroupenname());
      }
      if (menugroupifnoresource_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, menugroupifnoresource_);
      }
      if (menuifnopid_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, menuifnopid_);
      }
      if (menuifnoimg_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, menuifnoimg_);
      }
      if (menuifnotitle_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, menuifnotitle_);
      }
      if (menuifnodesc_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, menuifnodesc_);
      }
      if (menuifnolink_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, menuifnolink_);
      }
      if (menuifstate_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, menuifstate_);
      }
      if (lastupdate_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(10, lastupdate_);
      }
      if (perpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, perpage_);
      }
      if (curpage_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, curpage_);
      }
      // Stored before returning, so later writeTo and delimited writes reuse the value instead of
      // walking the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE so the library can ask dynamicMethod for a
     * fresh mutable instance and drive MERGE_FROM_STREAM on it. Malformed input or a string field
     * with invalid UTF-8 surfaces as InvalidProtocolBufferException.
     */
    public static menulist parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static menulist parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static menulist parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static menulist parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The InputStream forms read until the stream ends. A stream holding several messages back to
     * back must use parseDelimitedFrom instead.
     */
    public static menulist parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static menulist parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream. It pairs with the library's writeDelimitedTo on the writing side.
     */
    public static menulist parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static menulist parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static menulist parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static menulist parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance. The Builder's first edit copies its working
     * instance, so the frozen DEFAULT_INSTANCE itself is never changed.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(menulist prototype) {
      // Merges prototype into an empty builder through the VISIT case. Each non-default field of
      // prototype overwrites the builder's value, so the builder starts with the same field values
      // as prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a private message instance owned by the library base class. Every mutator calls
     * copyOnWrite first, so a message already returned by build() keeps its values; it then
     * forwards to the message's private setter and returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          menulist, Builder> implements
        menulistOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhBatchSyncProto.menulist.newBuilder()
      private Builder() {
        // Passing DEFAULT_INSTANCE lets the base class obtain its working instance from the
        // NEW_MUTABLE_INSTANCE branch of dynamicMethod.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 menugroupid = 1;</code>
       */
      public int getMenugroupid() {
        // Reads go straight to instance without copyOnWrite, since reading cannot change it.
        // Values seen here reflect every edit made on this builder so far.
        return instance.getMenugroupid();
      }
      /**
       * <code>uint32 menugroupid = 1;</code>
       */
      public Builder setMenugroupid(int value) {
        // copyOnWrite must come before the write. Without it, after build() the builder and the
        // built message would share one instance, and this setter would change a message others
        // already hold.
        copyOnWrite();
        instance.setMenugroupid(value);
        return this;
      }
      /**
       * <code>uint32 menugroupid = 1;</code>
       */
      public Builder clearMenugroupid() {
        copyOnWrite();
        instance.clearMenugroupid();
        return this;
      }

      /**
       * <code>string menugroupenname = 2;</code>
       */
      public String getMenugroupenname() {
        return instance.getMenugroupenname();
      }
      /**
       * <code>string menugroupenname = 2;</code>
       */
      public com.google.protobuf.ByteString
          getMenugroupennameBytes() {
        return instance.getMenugroupennameBytes();
      }
      /**
       * <code>string menugroupenname = 2;</code>
       */
      public Builder setMenugroupenname(
          String value) {
        copyOnWrite();
        // A null value gets past copyOnWrite and then throws NullPointerException inside the
        // message setter. The builder's copy keeps its previous string.
        instance.setMenugroupenname(value);
        return this;
      }
      /**
       * <code>string menugroupenname = 2;</code>
       */
      public Builder clearMenugroupenname() {
        copyOnWrite();
        instance.clearMenugroupenname();
        return this;
      }
      /**
       * <code>string menugroupenname = 2;</code>
       */
      public Builder setMenugroupennameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Bytes that are not valid UTF-8 fail inside the message setter after the copy has been
        // made. The builder keeps its earlier string in that case.
        instance.setMenugroupennameBytes(value);
        return this;
      }

      /**
       * <code>bool menugroupifnoresource = 3;</code>
       */
      public boolean getMenugroupifnoresource() {
        return instance.getMenugroupifnoresource();
      }
      /**
       * <code>bool menugroupifnoresource = 3;</code>
       */
      public Builder setMenugroupifnoresource(boolean value) {
        copyOnWrite();
        instance.setMenugroupifnoresource(value);
        return this;
      }
      /**
       * <code>bool menugroupifnoresource = 3;</code>
       */
      public Builder clearMenugroupifnoresource() {
        copyOnWrite();
        instance.clearMenugroupifnoresource();
        return this;
      }

      /**
       * <code>bool menuifnopid = 4;</code>
       */
      public boolean getMenuifnopid() {
        return instance.getMenuifnopid();
      }
      /**
       * <code>bool menuifnopid = 4;</code>
       */
      public Builder setMenuifnopid(boolean value) {
        copyOnWrite();
        instance.setMenuifnopid(value);
        return this;
      }
      /**
       * <code>bool menuifnopid = 4;</code>
       */
      public Builder clearMenuifnopid() {
        copyOnWrite();
        instance.clearMenuifnopid();
        return this;
      }

      /**
       * <code>bool menuifnoimg = 5;</code>
       */
      public boolean getMenuifnoimg() {
        return instance.getMenuifnoimg();
      }
      /**
       * <code>bool menuifnoimg = 5;</code>
       */
      public Builder setMenuifnoimg(boolean value) {
        copyOnWrite();
        instance.setMenuifnoimg(value);
        return this;
      }
      /**
       * <code>bool menuifnoimg = 5;</code>
       */
      public Builder clearMenuifnoimg() {
        copyOnWrite();
        instance.clearMenuifnoimg();
        return this;
      }

      /**
       * <code>bool menuifnotitle = 6;</code>
       */
      public boolean getMenuifnotitle() {
        return instance.getMenuifnotitle();
      }
      /**
       * <code>bool menuifnotitle = 6;</code>
       */
      public Builder setMenuifnotitle(boolean value) {
        copyOnWrite();
        instance.setMenuifnotitle(value);
        return this;
      }
      /**
       * <code>bool menuifnotitle = 6;</code>
       */
      public Builder clearMenuifnotitle() {
        copyOnWrite();
        instance.clearMenuifnotitle();
        return this;
      }

      /**
       * <code>bool menuifnodesc = 7;</code>
       */
      public boolean getMenuifnodesc() {
        return instance.getMenuifnodesc();
      }
      /**
       * <code>bool menuifnodesc = 7;</code>
       */
      public Builder setMenuifnodesc(boolean value) {
        copyOnWrite();
        instance.setMenuifnodesc(value);
        return this;
      }
      /**
       * <code>bool menuifnodesc = 7;</code>
       */
      public Builder clearMenuifnodesc() {
        copyOnWrite();
        instance.clearMenuifnodesc();
        return this;
      }

      /**
       * <code>bool menuifnolink = 8;</code>
       */
      public boolean getMenuifnolink() {
        return instance.getMenuifnolink();
      }
      /**
       * <code>bool menuifnolink = 8;</code>
       */
      public Builder setMenuifnolink(boolean value) {
        copyOnWrite();
        instance.setMenuifnolink(value);
        return this;
      }
      /**
       * <code>bool menuifnolink = 8;</code>
       */
      public Builder clearMenuifnolink() {
        copyOnWrite();
        instance.clearMenuifnolink();
        return this;
      }

      /**
       * <code>bool menuifstate = 9;</code>
       */
      public boolean getMenuifstate() {
        return instance.getMenuifstate();
      }
      /**
       * <code>bool menuifstate = 9;</code>
       */
      public Builder setMenuifstate(boolean value) {
        copyOnWrite();
        instance.setMenuifstate(value);
        return this;
      }
      /**
       * <code>bool menuifstate = 9;</code>
       */
      public Builder clearMenuifstate() {
        copyOnWrite();
        instance.clearMenuifstate();
        return this;
      }

      /**
       * <code>fixed32 lastupdate = 10;</code>
       */
      public int getLastupdate() {
        return instance.getLastupdate();
      }
      /**
       * <code>fixed32 lastupdate = 10;</code>
       */
      public Builder setLastupdate(int value) {
        copyOnWrite();
        instance.setLastupdate(value);
        return this;
      }
      /**
       * <code>fixed32 lastupdate = 10;</code>
       */
      public Builder clearLastupdate() {
        copyOnWrite();
        instance.clearLastupdate();
        return this;
      }

      /**
       * <code>uint32 perpage = 11;</code>
       */
      public int getPerpage() {
        return instance.getPerpage();
      }
      /**
       * <code>uint32 perpage = 11;</code>
       */
      public Builder setPerpage(int value) {
        copyOnWrite();
        instance.setPerpage(value);
        return this;
      }
      /**
       * <code>uint32 perpage = 11;</code>
       */
      public Builder clearPerpage() {
        copyOnWrite();
        instance.clearPerpage();
        return this;
      }

      /**
       * <code>uint32 curpage = 12;</code>
       */
      public int getCurpage() {
        return instance.getCurpage();
      }
      /**
       * <code>uint32 curpage = 12;</code>
       */
      public Builder setCurpage(int value) {
        copyOnWrite();
        instance.setCurpage(value);
        return this;
      }
      /**
       * <code>uint32 curpage = 12;</code>
       */
      public Builder clearCurpage() {
        copyOnWrite();
        instance.clearCurpage();
        return this;
      }
    }
    /**
     * Single dispatch point that the lite base class calls for creation, merging, parsing,
     * freezing and parser lookup. The method argument selects the operation. arg0 and arg1 carry
     * operation-specific values: the visitor and the other message, or the input stream and the
     * extension registry. An operation without a case throws UnsupportedOperationException.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Used by parsing and by Builder creation to obtain a blank, modifiable instance whose
          // fields start at their defaults.
          return new menulist();
        }
        case IS_INITIALIZED: {
          // Any non-null result counts as initialized. With no required fields every instance
          // passes, so the default instance is returned as a constant.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // menulist owns no lists or nested messages, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Merges or compares field by field. Each visit call receives whether each side differs
          // from its default, plus both values. For a merge, other's value is taken only when
          // other has it set. For example, with this.perpage_ = 20 and other.perpage_ = 0, the
          // result stays 20.
          Visitor visitor = (Visitor) arg0;
          menulist other = (menulist) arg1;
          menugroupid_ = visitor.visitInt(menugroupid_ != 0, menugroupid_,
              other.menugroupid_ != 0, other.menugroupid_);
          menugroupenname_ = visitor.visitString(!menugroupenname_.isEmpty(), menugroupenname_,
              !other.menugroupenname_.isEmpty(), other.menugroupenname_);
          menugroupifnoresource_ = visitor.visitBoolean(menugroupifnoresource_ != false, menugroupifnoresource_,
              other.menugroupifnoresource_ != false, other.menugroupifnoresource_);
          menuifnopid_ = visitor.visitBoolean(menuifnopid_ != false, menuifnopid_,
              other.menuifnopid_ != false, other.menuifnopid_);
          menuifnoimg_ = visitor.visitBoolean(menuifnoimg_ != false, menuifnoimg_,
              other.menuifnoimg_ != false, other.menuifnoimg_);
          menuifnotitle_ = visitor.visitBoolean(menuifnotitle_ != false, menuifnotitle_,
              other.menuifnotitle_ != false, other.menuifnotitle_);
          menuifnodesc_ = visitor.visitBoolean(menuifnodesc_ != false, menuifnodesc_,
              other.menuifnodesc_ != false, other.menuifnodesc_);
          menuifnolink_ = visitor.visitBoolean(menuifnolink_ != false, menuifnolink_,
              other.menuifnolink_ != false, other.menuifnolink_);
          menuifstate_ = visitor.visitBoolean(menuifstate_ != false, menuifstate_,
              other.menuifstate_ != false, other.menuifstate_);
          lastupdate_ = visitor.visitInt(lastupdate_ != 0, lastupdate_,
              other.lastupdate_ != 0, other.lastupdate_);
          perpage_ = visitor.visitInt(perpage_ != 0, perpage_,
              other.perpage_ != 0, other.perpage_);
          curpage_ = visitor.visitInt(curpage_ != 0, curpage_,
              other.curpage_ != 0, other.curpage_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Parses fields into this instance until the input ends. A field that appears twice
          // keeps its last value, since each case simply assigns. Tags without a case are skipped
          // and not stored.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, and case 0 turns that into loop exit.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Any tag without a matching case is skipped. skipField returns false on an
                  // end-group tag, which also stops the loop so an enclosing group can resume.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 8 is field 1 with wire type 0. Tags are matched exactly, so menugroupid sent
                // under another wire type falls to default and is skipped.
                case 8: {
                  menugroupid_ = input.readUInt32();
                  break;
                }
                case 18: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                  // which the catch below wraps. The setter path applies the same rule through
                  // checkByteStringIsUtf8.
                  String s = input.readStringRequireUtf8();

                  menugroupenname_ = s;
                  break;
                }
                // 24, 32, 40 up to 72 are fields 3 to 9 with wire type 0. Each step adds 8 because
                // the field number sits above the three wire-type bits.
                case 24: {

                  menugroupifnoresource_ = input.readBool();
                  break;
                }
                case 32: {

                  menuifnopid_ = input.readBool();
                  break;
                }
                case 40: {

                  menuifnoimg_ = input.readBool();
                  break;
                }
                case 48: {

                  menuifnotitle_ = input.readBool();
                  break;
                }
                case 56: {

                  menuifnodesc_ = input.readBool();
                  break;
                }
                case 64: {

                  menuifnolink_ = input.readBool();
                  break;
                }
                case 72: {

                  menuifstate_ = input.readBool();
                  break;
                }
                // 85 = 10 << 3 | 5. Wire type 5 marks a fixed 32-bit value, which is read as four
                // bytes rather than as a varint.
                case 85: {

                  lastupdate_ = input.readFixed32();
                  break;
                }
                // 88 and 96 are fields 11 and 12 as varints. A value above the signed range
                // arrives as a negative int, just as with menugroupid_.
                case 88: {

                  perpage_ = input.readUInt32();
                  break;
                }
                case 96: {

                  curpage_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave as
            // RuntimeException. setUnfinishedMessage attaches this partly filled instance, so a
            // caller can inspect what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is first turned into InvalidProtocolBufferException carrying its
            // message, so both failure kinds reach the caller in the same shape.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so a finished parse falls through into this
        // case. The parsed data lives in this instance, not in the value returned here.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the volatile PARSER is read without a lock on the fast path,
          // and the class lock lets only one of several concurrent first callers build the parser.
          if (PARSER == null) {    synchronized (menulist.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for a method value that has no case above.
      throw new UnsupportedOperationException();
    }


    /**
     * One frozen empty instance per message type, shared by the parse methods, newBuilder,
     * clearMenugroupenname and getDefaultInstance. Its setters are private and Builders copy
     * before writing, so it keeps its default values.
     */
    private static final menulist DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new menulist();
      // makeImmutable runs the MAKE_IMMUTABLE case, which does nothing for menulist because it
      // owns no lists.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static menulist getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily in GET_PARSER. It is volatile so that a parser published by one thread is seen
     * fully built by others.
     */
    private static volatile com.google.protobuf.Parser<menulist> PARSER;

    public static com.google.protobuf.Parser<menulist> parser() {
      // getParserForType goes through the GET_PARSER case, so the first call here triggers
      // creation of the parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by menulist and its Builder, so code that only reads fields can accept
   * either one. The string field is offered both as a String and as a UTF-8 ByteString.
   */
  public interface menulistOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 menugroupid = 1;</code>
     */
    int getMenugroupid();

    /**
     * <code>string menugroupenname = 2;</code>
     */
    String getMenugroupenname();
    /**
     * <code>string menugroupenname = 2;</code>
     */
    com.google.protobuf.ByteString
        getMenugroupennameBytes();

    /**
     * <code>bool menugroupifnoresource = 3;</code>
     */
    boolean getMenugroupifnoresource();

    /**
     * <code>bool menuifnopid = 4;</code>
     */
    boolean getMenuifnopid();

    /**
     * <code>bool menuifnoimg = 5;</code>
     */
    boolean getMenuifnoimg();

    /**
     * <code>bool menuifnotitle = 6;</code>
     */
    boolean getMenuifnotitle();

    /**
     * <code>bool menuifnodesc = 7;</code>
     */
    boolean getMenuifnodesc();

    /**
     * <code>bool menuifnolink = 8;</code>
     */
    boolean getMenuifnolink();

    /**
     * <code>bool menuifstate = 9;</code>
     */
    boolean getMenuifstate();

    /**
     * <code>fixed32 lastupdate = 10;</code>
     */
    int getLastupdate();

    /**
     * <code>uint32 perpage = 11;</code>
     */
    int getPerpage();

    /**
     * <code>uint32 curpage = 12;</code>
     */
    int getCurpage();
  }
  /**
   * Carries two uint32 scalars and an ordered list of HyhSyncProto.syncResponse messages under
   * field 3. Unlike menulist it owns a list, so freezing, merging and parsing each need
   * list-specific steps.
   */
  public static final class batchResponse extends
      com.google.protobuf.GeneratedMessageLite<
          batchResponse, batchResponse.Builder> implements
      batchResponseOrBuilder {
    private batchResponse() {
      // Starts from the library's shared empty list, which cannot be modified. The first add goes
      // through ensureBatchmenutupleIsMutable or the field-3 parse branch, and each of these swaps
      // in a modifiable copy.
      batchmenutuple_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    /**
     * Field 1 of batchResponse. It is stored signed like the menulist uint32 fields and omitted
     * from the wire when zero, so a receiver sees zero and unset alike.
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

    public static final int BATCHMENUTUPLE_FIELD_NUMBER = 3;
    /**
     * Elements keep insertion order, and that order is preserved both on the wire and on parse.
     * The add and set methods that take a value reject null, and the builder-taking ones store the
     * result of build().
     */
    private com.google.protobuf.Internal.ProtobufList<HyhSyncProto.syncResponse> batchmenutuple_;
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    public java.util.List<HyhSyncProto.syncResponse> getBatchmenutupleList() {
      // Returns the field itself rather than a copy. On a built message the list has been frozen
      // by MAKE_IMMUTABLE, so it cannot be changed through this reference.
      return batchmenutuple_;
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    public java.util.List<? extends HyhSyncProto.syncResponseOrBuilder> 
        getBatchmenutupleOrBuilderList() {
      // The same list, typed to the OrBuilder element interface so it can serve the shared read
      // API.
      return batchmenutuple_;
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    public int getBatchmenutupleCount() {
      return batchmenutuple_.size();
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    public HyhSyncProto.syncResponse getBatchmenutuple(int index) {
      // An out-of-range index throws IndexOutOfBoundsException from the list. Valid indexes run
      // from 0 to getBatchmenutupleCount() - 1.
      return batchmenutuple_.get(index);
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    public HyhSyncProto.syncResponseOrBuilder getBatchmenutupleOrBuilder(
        int index) {
      return batchmenutuple_.get(index);
    }
    /**
     * The list may be the shared empty list or one frozen by makeImmutable. mutableCopy replaces
     * it with a modifiable list of the same elements before any change, so a frozen list still
     * held by another message is left untouched.
     */
    private void ensureBatchmenutupleIsMutable() {
      if (!batchmenutuple_.isModifiable()) {
        batchmenutuple_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(batchmenutuple_);
       }
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void setBatchmenutuple(
        int index, HyhSyncProto.syncResponse value) {
      // Null is rejected before the copy, so a failed set leaves the list as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBatchmenutupleIsMutable();
      // set only replaces an existing slot. An index equal to the size throws rather than
      // appending.
      batchmenutuple_.set(index, value);
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void setBatchmenutuple(
        int index, HyhSyncProto.syncResponse.Builder builderForValue) {
      ensureBatchmenutupleIsMutable();
      // builderForValue.build() runs at insertion time, so later edits to that builder do not
      // reach the stored element.
      batchmenutuple_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void addBatchmenutuple(HyhSyncProto.syncResponse value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBatchmenutupleIsMutable();
      batchmenutuple_.add(value);
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void addBatchmenutuple(
        int index, HyhSyncProto.syncResponse value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBatchmenutupleIsMutable();
      // Inserting at index shifts the element there and every later one up by one, and the index
      // may equal the count to append. Example: with [a, b], inserting c at 1 gives [a, c, b].
      batchmenutuple_.add(index, value);
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void addBatchmenutuple(
        HyhSyncProto.syncResponse.Builder builderForValue) {
      ensureBatchmenutupleIsMutable();
      batchmenutuple_.add(builderForValue.build());
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void addBatchmenutuple(
        int index, HyhSyncProto.syncResponse.Builder builderForValue) {
      ensureBatchmenutupleIsMutable();
      batchmenutuple_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void addAllBatchmenutuple(
        Iterable<? extends HyhSyncProto.syncResponse> values) {
      ensureBatchmenutupleIsMutable();
      // Appends each element of values after the current ones, in the order values yields them.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, batchmenutuple_);
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void clearBatchmenutuple() {
      // Swaps in the shared empty list instead of emptying the list in place, so a list previously
      // returned by the getter keeps its elements. The next add copies again.
      batchmenutuple_ = emptyProtobufList();
    }
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    private void removeBatchmenutuple(int index) {
      ensureBatchmenutupleIsMutable();
      // Removal shifts later elements down by one, so an index a caller held for a later element
      // now points one position further along.
      batchmenutuple_.remove(index);
    }

    /**
     * Writes the two scalars only when they are nonzero, then each list element in list order as
     * its own field-3 record. An empty list writes nothing for field 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      for (int i = 0; i < batchmenutuple_.size(); i++) {
        // writeMessage writes each element's serialized size as a length prefix before the
        // element's own bytes.
        output.writeMessage(3, batchmenutuple_.get(i));
      }
    }

    /**
     * Cached in the same way as menulist's size. The cost of the first call grows with the number
     * and size of the elements.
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
      // Each element costs a one-byte tag (26), a varint length and the element itself. An element
      // of 10 bytes adds 1 + 1 + 10 = 12; one of 200 bytes adds 1 + 2 + 200 = 203.
      for (int i = 0; i < batchmenutuple_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, batchmenutuple_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * These entry points mirror menulist's. Field-3 elements are decoded with
     * HyhSyncProto.syncResponse.parser() and the same extension registry.
     */
    public static batchResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static batchResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static batchResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static batchResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static batchResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static batchResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static batchResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static batchResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static batchResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static batchResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(batchResponse prototype) {
      // Merging a prototype appends its list elements to the builder's list and copies its nonzero
      // scalars. Starting from the empty default, the result has the same content as prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Same copy-before-write pattern as menulist's Builder, extended with list editors that each
     * copy first and then edit the instance's own list.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          batchResponse, Builder> implements
        batchResponseOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhBatchSyncProto.batchResponse.newBuilder()
      private Builder() {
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
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public java.util.List<HyhSyncProto.syncResponse> getBatchmenutupleList() {
        // Wrapped as unmodifiable so callers cannot change the builder's list without going
        // through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getBatchmenutupleList());
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public int getBatchmenutupleCount() {
        return instance.getBatchmenutupleCount();
      }/**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public HyhSyncProto.syncResponse getBatchmenutuple(int index) {
        return instance.getBatchmenutuple(index);
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder setBatchmenutuple(
          int index, HyhSyncProto.syncResponse value) {
        copyOnWrite();
        // The index is forwarded as given. An out-of-range index or a null value throws from the
        // message's private method after the copy has been made.
        instance.setBatchmenutuple(index, value);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder setBatchmenutuple(
          int index, HyhSyncProto.syncResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setBatchmenutuple(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder addBatchmenutuple(HyhSyncProto.syncResponse value) {
        copyOnWrite();
        instance.addBatchmenutuple(value);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder addBatchmenutuple(
          int index, HyhSyncProto.syncResponse value) {
        copyOnWrite();
        instance.addBatchmenutuple(index, value);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder addBatchmenutuple(
          HyhSyncProto.syncResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addBatchmenutuple(builderForValue);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder addBatchmenutuple(
          int index, HyhSyncProto.syncResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addBatchmenutuple(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder addAllBatchmenutuple(
          Iterable<? extends HyhSyncProto.syncResponse> values) {
        copyOnWrite();
        instance.addAllBatchmenutuple(values);
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder clearBatchmenutuple() {
        copyOnWrite();
        instance.clearBatchmenutuple();
        return this;
      }
      /**
       * <code>repeated syncResponse batchmenutuple = 3;</code>
       */
      public Builder removeBatchmenutuple(int index) {
        copyOnWrite();
        instance.removeBatchmenutuple(index);
        return this;
      }
    }
    /**
     * Same dispatch as menulist's, with extra steps in MAKE_IMMUTABLE, VISIT and the field-3 parse
     * branch to handle the repeated field.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new batchResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so that a built message cannot be changed through
          // getBatchmenutupleList. Without this step, the message returned by build() would expose
          // a modifiable list.
          batchmenutuple_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          batchResponse other = (batchResponse) arg1;
          cALLSEQUENCE_ = visitor.visitInt(cALLSEQUENCE_ != 0, cALLSEQUENCE_,
              other.cALLSEQUENCE_ != 0, other.cALLSEQUENCE_);
          cALLVERSION_ = visitor.visitInt(cALLVERSION_ != 0, cALLVERSION_,
              other.cALLVERSION_ != 0, other.cALLVERSION_);
          // For a merge, visitList keeps this list's elements and appends other's after them. For
          // example, [a] merged with [b, c] gives [a, b, c].
          batchmenutuple_= visitor.visitList(batchmenutuple_, other.batchmenutuple_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parses into this instance. Repeated field-3 records accumulate in arrival order, while a
        // repeated scalar tag keeps its last value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                // 8 and 16 are fields 1 and 2 as varints.
                case 8: {

                  cALLSEQUENCE_ = input.readUInt32();
                  break;
                }
                case 16: {

                  cALLVERSION_ = input.readUInt32();
                  break;
                }
                // 26 = 3 << 3 | 2. Wire type 2 means length-delimited, the only encoding accepted
                // here for elements.
                case 26: {
                  // Copy on first add: a freshly created instance still holds the shared empty
                  // list, which cannot be modified.
                  if (!batchmenutuple_.isModifiable()) {
                    batchmenutuple_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(batchmenutuple_);
                  }
                  // readMessage reads the length prefix, parses exactly that many bytes with the
                  // element parser and returns the element. A malformed element aborts the whole
                  // parse through the catch below.
                  batchmenutuple_.add(
                      input.readMessage(HyhSyncProto.syncResponse.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same wrapping as in menulist. The unfinished message holds the elements added before
            // the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through from MERGE_FROM_STREAM into this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same double-checked, class-locked lazy creation as menulist's parser.
          if (PARSER == null) {    synchronized (batchResponse.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final batchResponse DEFAULT_INSTANCE;
    static {
      // For this type, makeImmutable also freezes the empty element list through MAKE_IMMUTABLE.
      DEFAULT_INSTANCE = new batchResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static batchResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<batchResponse> PARSER;

    public static com.google.protobuf.Parser<batchResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view of batchResponse shared with its Builder. It exposes the two scalars, the list, a
   * single element by index and the element count.
   */
  public interface batchResponseOrBuilder extends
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
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    java.util.List<HyhSyncProto.syncResponse> 
        getBatchmenutupleList();
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    HyhSyncProto.syncResponse getBatchmenutuple(int index);
    /**
     * <code>repeated syncResponse batchmenutuple = 3;</code>
     */
    int getBatchmenutupleCount();
  }
  /**
   * Carries three uint32 scalars and an ordered list of HyhSyncProto.syncRequest elements as field
   * 4. It mirrors batchResponse in structure, differing only in the extra appversion field and in
   * the element type and field number of its list.
   */
  public static final class batchRequest extends
      com.google.protobuf.GeneratedMessageLite<
          batchRequest, batchRequest.Builder> implements
      batchRequestOrBuilder {
    private batchRequest() {
      // Begins with the shared empty list. menulist_ is never null, because clearing restores an
      // empty list rather than null.
      menulist_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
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

    public static final int APPVERSION_FIELD_NUMBER = 3;
    /**
     * Field 3 of batchRequest is this varint, while in batchResponse field 3 is the element list.
     * The tags differ (24 here, 26 there), so each parser skips the other's field 3.
     */
    private int appversion_;
    /**
     * <code>uint32 appversion = 3;</code>
     */
    public int getAppversion() {
      return appversion_;
    }
    /**
     * <code>uint32 appversion = 3;</code>
     */
    private void setAppversion(int value) {
      
      appversion_ = value;
    }
    /**
     * <code>uint32 appversion = 3;</code>
     */
    private void clearAppversion() {
      
      appversion_ = 0;
    }

    public static final int MENULIST_FIELD_NUMBER = 4;
    /**
     * Same rules as batchmenutuple_ in batchResponse: ordered, free of null, frozen on build and
     * copied before the first change.
     */
    private com.google.protobuf.Internal.ProtobufList<HyhSyncProto.syncRequest> menulist_;
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    public java.util.List<HyhSyncProto.syncRequest> getMenulistList() {
      return menulist_;
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    public java.util.List<? extends HyhSyncProto.syncRequestOrBuilder> 
        getMenulistOrBuilderList() {
      return menulist_;
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    public int getMenulistCount() {
      return menulist_.size();
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    public HyhSyncProto.syncRequest getMenulist(int index) {
      return menulist_.get(index);
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    public HyhSyncProto.syncRequestOrBuilder getMenulistOrBuilder(
        int index) {
      return menulist_.get(index);
    }
    /**
     * Copies a frozen or shared list before any change. Every private list mutator below except
     * clearMenulist calls it first.
     */
    private void ensureMenulistIsMutable() {
      if (!menulist_.isModifiable()) {
        menulist_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(menulist_);
       }
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void setMenulist(
        int index, HyhSyncProto.syncRequest value) {
      // Checked before ensureMenulistIsMutable, so a null does not trigger a needless copy.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMenulistIsMutable();
      menulist_.set(index, value);
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void setMenulist(
        int index, HyhSyncProto.syncRequest.Builder builderForValue) {
      ensureMenulistIsMutable();
      menulist_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void addMenulist(HyhSyncProto.syncRequest value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMenulistIsMutable();
      menulist_.add(value);
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void addMenulist(
        int index, HyhSyncProto.syncRequest value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMenulistIsMutable();
      menulist_.add(index, value);
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void addMenulist(
        HyhSyncProto.syncRequest.Builder builderForValue) {
      ensureMenulistIsMutable();
      menulist_.add(builderForValue.build());
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void addMenulist(
        int index, HyhSyncProto.syncRequest.Builder builderForValue) {
      ensureMenulistIsMutable();
      // The index rules match inserting a value: any position from 0 up to and including the
      // current count.
      menulist_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void addAllMenulist(
        Iterable<? extends HyhSyncProto.syncRequest> values) {
      ensureMenulistIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, menulist_);
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void clearMenulist() {
      // Replaces the list rather than clearing it in place, so lists previously handed out by
      // getMenulistList keep their content.
      menulist_ = emptyProtobufList();
    }
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    private void removeMenulist(int index) {
      ensureMenulistIsMutable();
      menulist_.remove(index);
    }

    /**
     * Writes fields 1 to 3 when they are nonzero, then one field-4 record per element in list
     * order. getSerializedSize mirrors these same conditions.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      if (appversion_ != 0) {
        output.writeUInt32(3, appversion_);
      }
      for (int i = 0; i < menulist_.size(); i++) {
        output.writeMessage(4, menulist_.get(i));
      }
    }

    /**
     * Example: CALLSEQUENCE 5, CALLVERSION 1, appversion 0 and one 30-byte element give 2 + 2 + 0
     * + (1 + 1 + 30) = 36, which is then cached for later calls.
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
      if (appversion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, appversion_);
      }
      for (int i = 0; i < menulist_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, menulist_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static batchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static batchRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static batchRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static batchRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static batchRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static batchRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static batchRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static batchRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static batchRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static batchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Prototype list elements are appended and its nonzero scalars are copied into the empty
     * builder.
     */
    public static Builder newBuilder(batchRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for batchRequest. Each mutator copies before writing, and the list getter returns an
     * unmodifiable wrapper.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          batchRequest, Builder> implements
        batchRequestOrBuilder {
      // Construct using com.belvazo.hyhcore.entity.HyhBatchSyncProto.batchRequest.newBuilder()
      private Builder() {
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
       * <code>uint32 appversion = 3;</code>
       */
      public int getAppversion() {
        return instance.getAppversion();
      }
      /**
       * <code>uint32 appversion = 3;</code>
       */
      public Builder setAppversion(int value) {
        copyOnWrite();
        instance.setAppversion(value);
        return this;
      }
      /**
       * <code>uint32 appversion = 3;</code>
       */
      public Builder clearAppversion() {
        copyOnWrite();
        instance.clearAppversion();
        return this;
      }

      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public java.util.List<HyhSyncProto.syncRequest> getMenulistList() {
        return java.util.Collections.unmodifiableList(
            instance.getMenulistList());
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public int getMenulistCount() {
        return instance.getMenulistCount();
      }/**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public HyhSyncProto.syncRequest getMenulist(int index) {
        return instance.getMenulist(index);
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder setMenulist(
          int index, HyhSyncProto.syncRequest value) {
        copyOnWrite();
        // Setting or inserting by index throws IndexOutOfBoundsException from the message's list
        // when the index is out of range, after the copy has been made.
        instance.setMenulist(index, value);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder setMenulist(
          int index, HyhSyncProto.syncRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setMenulist(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder addMenulist(HyhSyncProto.syncRequest value) {
        copyOnWrite();
        instance.addMenulist(value);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder addMenulist(
          int index, HyhSyncProto.syncRequest value) {
        copyOnWrite();
        instance.addMenulist(index, value);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder addMenulist(
          HyhSyncProto.syncRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addMenulist(builderForValue);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder addMenulist(
          int index, HyhSyncProto.syncRequest.Builder builderForValue) {
        copyOnWrite();
        instance.addMenulist(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder addAllMenulist(
          Iterable<? extends HyhSyncProto.syncRequest> values) {
        copyOnWrite();
        instance.addAllMenulist(values);
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder clearMenulist() {
        copyOnWrite();
        instance.clearMenulist();
        return this;
      }
      /**
       * <code>repeated syncRequest menulist = 4;</code>
       */
      public Builder removeMenulist(int index) {
        copyOnWrite();
        instance.removeMenulist(index);
        return this;
      }
    }
    /**
     * Dispatch for batchRequest. It differs from batchResponse's only in its extra varint field
     * and its field-4 list.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new batchRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezing menulist_ here is what makes getMenulistList read-only on a built message.
          menulist_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          batchRequest other = (batchRequest) arg1;
          cALLSEQUENCE_ = visitor.visitInt(cALLSEQUENCE_ != 0, cALLSEQUENCE_,
              other.cALLSEQUENCE_ != 0, other.cALLSEQUENCE_);
          cALLVERSION_ = visitor.visitInt(cALLVERSION_ != 0, cALLVERSION_,
              other.cALLVERSION_ != 0, other.cALLVERSION_);
          appversion_ = visitor.visitInt(appversion_ != 0, appversion_,
              other.appversion_ != 0, other.appversion_);
          // Merging appends other's elements after this instance's own, keeping both orders.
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

                  cALLSEQUENCE_ = input.readUInt32();
                  break;
                }
                case 16: {

                  cALLVERSION_ = input.readUInt32();
                  break;
                }
                // 24 is field 3 with wire type 0, which here is the appversion varint.
                case 24: {

                  appversion_ = input.readUInt32();
                  break;
                }
                // 34 = 4 << 3 | 2, a length-delimited list element.
                case 34: {
                  if (!menulist_.isModifiable()) {
                    menulist_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(menulist_);
                  }
                  // Each element is parsed with HyhSyncProto.syncRequest's parser and appended, so
                  // repeated records build the list in arrival order.
                  menulist_.add(
                      input.readMessage(HyhSyncProto.syncRequest.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The failure carries this partly filled request, including any elements already
            // added.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A finished parse falls through from MERGE_FROM_STREAM into this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Only one parser is built even under concurrent first calls, using the same
          // volatile-plus-lock pattern as the other two types.
          if (PARSER == null) {    synchronized (batchRequest.class) {
              if (PARSER == null) {
                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final batchRequest DEFAULT_INSTANCE;
    static {
      // Built once at class load and frozen, including its empty list, before any builder or
      // parser uses it.
      DEFAULT_INSTANCE = new batchRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static batchRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<batchRequest> PARSER;

    /**
     * Returns the parser for batchRequest, creating it through GET_PARSER on first use.
     */
    public static com.google.protobuf.Parser<batchRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view of batchRequest shared with its Builder: the three scalars, the element list, one
   * element by index and the element count.
   */
  public interface batchRequestOrBuilder extends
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
     * <code>uint32 appversion = 3;</code>
     */
    int getAppversion();

    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    java.util.List<HyhSyncProto.syncRequest> 
        getMenulistList();
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    HyhSyncProto.syncRequest getMenulist(int index);
    /**
     * <code>repeated syncRequest menulist = 4;</code>
     */
    int getMenulistCount();
  }
}
