/*
 * Holds one immutable request of fifteen fields (numbers, booleans and one string) and converts it
 * to and from the protobuf binary wire format. Bytes become an instance through PARSER, whose
 * parsePartialFrom runs the private stream constructor; that constructor reads tag after tag into
 * the fields. Code builds instances through Builder, whose buildPartial copies its own fields into
 * a fresh object. writeTo and getSerializedSize walk the fields in field-number order, and both
 * skip any field still at 0, false or empty, so their conditions must stay identical. Unknown
 * fields on the wire are skipped and not kept.
 */
package com.belvazo.hyh.proto.update;

import com.google.protobuf.GeneratedMessage;

public final class SyncRequest extends
    GeneratedMessage implements
    SyncRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use SyncRequest.newBuilder() to construct.
  private SyncRequest(GeneratedMessage.Builder<?> builder) {
    // Only buildPartial calls this constructor, and it assigns all fifteen fields right after, so
    // nothing here sets them.
    super(builder);
  }
  /**
   * Sets each field to its protobuf default of 0, false or the empty string. DEFAULT_INSTANCE is
   * built this way, and the parsing constructor calls this first, so any field absent from the
   * input keeps these values.
   */
  private SyncRequest() {
    callSequence_ = 0;
    callVersion_ = 0;
    menuGroupId_ = 0;
    menuGroupEnName_ = "";
    appVersion_ = 0;
    menuGroupIfNoResource_ = false;
    menuIfNoPid_ = false;
    menuIfNoImg_ = false;
    menuIfNoTitle_ = false;
    menuIfNoDesc_ = false;
    menuIfNoLink_ = false;
    menuIfState_ = false;
    lastUpdate_ = 0;
    perPage_ = 0;
    curPage_ = 0;
  }

  /**
   * Returns the shared empty set, so no unknown field read from input is ever reported back or
   * written out again.
   */
  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads one message from input until the end tag. Each tag is the field number shifted left
   * three bits, ORed with the wire type, so field 4 sent length-delimited gives 4<<3|2 = 34. A
   * field seen twice keeps its last value. Parse errors are wrapped in a RuntimeException that
   * carries this partly filled object, and PARSER unwraps them.
   */
  private SyncRequest(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Runs the no-arg constructor first so absent fields hold defaults rather than Java zero
    // values; for the string, that means "" rather than null.
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which stops the loop through the first case.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches case labels regardless of their order, so this default only catches tags
          // not listed below. skipField discards such a field, and it returns false on an
          // end-group tag, which also ends the loop.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // 8 is field 1 as a varint (1<<3|0). readUInt32 stores the 32 bits in an int, so wire
          // values above 2147483647 come back negative.
          case 8: {

            callSequence_ = input.readUInt32();
            break;
          }
          case 16: {

            callVersion_ = input.readUInt32();
            break;
          }
          case 24: {

            menuGroupId_ = input.readUInt32();
            break;
          }
          // 34 is field 4, length-delimited. readStringRequireUtf8 throws
          // InvalidProtocolBufferException on bytes that are not valid UTF-8.
          case 34: {

            menuGroupEnName_ = input.readStringRequireUtf8();
            break;
          }
          case 40: {

            appVersion_ = input.readUInt32();
            break;
          }
          case 48: {

            menuGroupIfNoResource_ = input.readBool();
            break;
          }
          case 56: {

            menuIfNoPid_ = input.readBool();
            break;
          }
          case 64: {

            menuIfNoImg_ = input.readBool();
            break;
          }
          case 72: {

            menuIfNoTitle_ = input.readBool();
            break;
          }
          case 80: {

            menuIfNoDesc_ = input.readBool();
            break;
          }
          case 88: {

            menuIfNoLink_ = input.readBool();
            break;
          }
          case 96: {

            menuIfState_ = input.readBool();
            break;
          }
          // 109 is field 13 with wire type 5 (13<<3|5), a fixed four-byte value read as is,
          // whatever its size.
          case 109: {

            lastUpdate_ = input.readFixed32();
            break;
          }
          // 112 is field 14 as a varint (14<<3|0); 120 below is field 15 the same way.
          case 112: {

            perPage_ = input.readUInt32();
            break;
          }
          case 120: {

            curPage_ = input.readUInt32();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The exception keeps this partial instance as its unfinished message, so Builder.mergeFrom
      // can still merge the fields read before the error.
      throw new RuntimeException(e.setUnfinishedMessage(this));
    } catch (java.io.IOException e) {
      // Any other I/O failure is turned into InvalidProtocolBufferException with the same message,
      // so PARSER's callers see a single exception type.
      throw new RuntimeException(
          new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and on failure alike.
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor lives in UpdateProto and is shared with the Builder's getDescriptorForType.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.belvazo.hyh.proto.update.UpdateProto.descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the reflection accessors for this class and Builder on
   * first use and returns the same table after that.
   */
  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.belvazo.hyh.proto.update.UpdateProto.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.belvazo.hyh.proto.update.SyncRequest.class, com.belvazo.hyh.proto.update.SyncRequest.Builder.class);
  }

  /**
   * Each FIELD_NUMBER constant equals the number in the matching parse tag and in the writeTo
   * call.
   */
  public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
  /**
   * Holds a uint32 in a signed int; a negative value stands for a wire value above 2147483647.
   */
  private int callSequence_;
  /**
   * <code>uint32 CALLSEQUENCE = 1;</code>
   */
  public int getCALLSEQUENCE() {
    return callSequence_;
  }

  public static final int CALLVERSION_FIELD_NUMBER = 2;
  private int callVersion_;
  /**
   * <code>uint32 CALLVERSION = 2;</code>
   */
  public int getCALLVERSION() {
    return callVersion_;
  }

  public static final int MENUGROUPID_FIELD_NUMBER = 3;
  private int menuGroupId_;
  /**
   * <code>uint32 menugroupid = 3;</code>
   */
  public int getMenugroupid() {
    return menuGroupId_;
  }

  public static final int MENUGROUPENNAME_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString of the same text, whichever form was last asked for.
   * volatile makes a cached conversion written by one thread visible to others.
   */
  private volatile java.lang.Object menuGroupEnName_;
  /**
   * <code>string menugroupenname = 4;</code>
   */
  public String getMenugroupenname() {
    // A String is returned directly. A ByteString is decoded as UTF-8 and stored back, so later
    // calls skip the decoding.
    java.lang.Object ref = menuGroupEnName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      menuGroupEnName_ = s;
      return s;
    }
  }
  /**
   * <code>string menugroupenname = 4;</code>
   */
  public com.google.protobuf.ByteString
      getMenugroupennameBytes() {
    // The inverse of the getter above: a String is encoded to UTF-8 and cached, so "abc" becomes a
    // three-byte ByteString. Afterward the field holds bytes, and the String getter decodes again
    // on its next call.
    java.lang.Object ref = menuGroupEnName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      menuGroupEnName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int APPVERSION_FIELD_NUMBER = 5;
  private int appVersion_;
  /**
   * <code>uint32 appversion = 5;</code>
   */
  public int getAppversion() {
    return appVersion_;
  }

  public static final int MENUGROUPIFNORESOURCE_FIELD_NUMBER = 6;
  private boolean menuGroupIfNoResource_;
  /**
   * <code>bool menugroupifnoresource = 6;</code>
   */
  public boolean getMenugroupifnoresource() {
    return menuGroupIfNoResource_;
  }

  public static final int MENUIFNOPID_FIELD_NUMBER = 7;
  private boolean menuIfNoPid_;
  /**
   * <code>bool menuifnopid = 7;</code>
   */
  public boolean getMenuifnopid() {
    return menuIfNoPid_;
  }

  public static final int MENUIFNOIMG_FIELD_NUMBER = 8;
  private boolean menuIfNoImg_;
  /**
   * <code>bool menuifnoimg = 8;</code>
   */
  public boolean getMenuifnoimg() {
    return menuIfNoImg_;
  }

  public static final int MENUIFNOTITLE_FIELD_NUMBER = 9;
  private boolean menuIfNoTitle_;
  /**
   * <code>bool menuifnotitle = 9;</code>
   */
  public boolean getMenuifnotitle() {
    return menuIfNoTitle_;
  }

  public static final int MENUIFNODESC_FIELD_NUMBER = 10;
  private boolean menuIfNoDesc_;
  /**
   * <code>bool menuifnodesc = 10;</code>
   */
  public boolean getMenuifnodesc() {
    return menuIfNoDesc_;
  }

  public static final int MENUIFNOLINK_FIELD_NUMBER = 11;
  private boolean menuIfNoLink_;
  /**
   * <code>bool menuifnolink = 11;</code>
   */
  public boolean getMenuifnolink() {
    return menuIfNoLink_;
  }

  public static final int MENUIFSTATE_FIELD_NUMBER = 12;
  private boolean menuIfState_;
  /**
   * <code>bool menuifstate = 12;</code>
   */
  public boolean getMenuifstate() {
    return menuIfState_;
  }

  public static final int LASTUPDATE_FIELD_NUMBER = 13;
  /**
   * Wire type fixed32: any nonzero value, even 1, takes four bytes.
   */
  private int lastUpdate_;
  /**
   * <code>fixed32 lastupdate = 13;</code>
   */
  public int getLastupdate() {
    return lastUpdate_;
  }

  public static final int PERPAGE_FIELD_NUMBER = 14;
  private int perPage_;
  /**
   * <code>uint32 perpage = 14;</code>
   */
  public int getPerpage() {
    return perPage_;
  }

  public static final int CURPAGE_FIELD_NUMBER = 15;
  private int curPage_;
  /**
   * <code>uint32 curpage = 15;</code>
   */
  public int getCurpage() {
    return curPage_;
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call stores 1 and every later call returns true at the
    // first check. No shown code stores 0.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields still at their defaults are not written, so a message with every field at 0, false or
    // empty writes zero bytes.
    if (callSequence_ != 0) {
      output.writeUInt32(1, callSequence_);
    }
    if (callVersion_ != 0) {
      output.writeUInt32(2, callVersion_);
    }
    if (menuGroupId_ != 0) {
      output.writeUInt32(3, menuGroupId_);
    }
    // Tests emptiness through the bytes getter, which caches the ByteString form, so writeString
    // receives bytes that are already encoded.
    if (!getMenugroupennameBytes().isEmpty()) {
      GeneratedMessage.writeString(output, 4, menuGroupEnName_);
    }
    if (appVersion_ != 0) {
      output.writeUInt32(5, appVersion_);
    }
    if (menuGroupIfNoResource_ != false) {
      output.writeBool(6, menuGroupIfNoResource_);
    }
    if (menuIfNoPid_ != false) {
      output.writeBool(7, menuIfNoPid_);
    }
    if (menuIfNoImg_ != false) {
      output.writeBool(8, menuIfNoImg_);
    }
    if (menuIfNoTitle_ != false) {
      output.writeBool(9, menuIfNoTitle_);
    }
    if (menuIfNoDesc_ != false) {
      output.writeBool(10, menuIfNoDesc_);
    }
    if (menuIfNoLink_ != false) {
      output.writeBool(11, menuIfNoLink_);
    }
    if (menuIfState_ != false) {
      output.writeBool(12, menuIfState_);
    }
    // Written as four raw bytes after the tag, whatever the value's size.
    if (lastUpdate_ != 0) {
      output.writeFixed32(13, lastUpdate_);
    }
    if (perPage_ != 0) {
      output.writeUInt32(14, perPage_);
    }
    if (curPage_ != 0) {
      output.writeUInt32(15, curPage_);
    }
  }

  /**
   * memoizedSize is -1 until the first call. Caching is possible because the field values do not
   * change after buildPartial; the string getters switch only its representation.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (callSequence_ != 0) {
      // Tag plus varint: computeUInt32Size(1, 300) is 1 tag byte plus 2 varint bytes, or 3. A
      // negative int, meaning a uint32 above 2147483647, needs 5 varint bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, callSequence_);
    }
    if (callVersion_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(2, callVersion_);
    }
    if (menuGroupId_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(3, menuGroupId_);
    }
    if (!getMenugroupennameBytes().isEmpty()) {
      // computeStringSize counts the tag, a varint length and the UTF-8 bytes, so "abc" in field 4
      // costs 1 + 1 + 3 = 5.
      size += GeneratedMessage.computeStringSize(4, menuGroupEnName_);
    }
    if (appVersion_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(5, appVersion_);
    }
    if (menuGroupIfNoResource_ != false) {
      // Each true boolean in fields 6 to 12 costs 2 bytes: a one-byte tag and a one-byte value.
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(6, menuGroupIfNoResource_);
    }
    if (menuIfNoPid_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(7, menuIfNoPid_);
    }
    if (menuIfNoImg_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(8, menuIfNoImg_);
    }
    if (menuIfNoTitle_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(9, menuIfNoTitle_);
    }
    if (menuIfNoDesc_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(10, menuIfNoDesc_);
    }
    if (menuIfNoLink_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(11, menuIfNoLink_);
    }
    if (menuIfState_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(12, menuIfState_);
    }
    if (lastUpdate_ != 0) {
      // Always 5 bytes when nonzero: tag 109 fits in one byte, plus four fixed bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeFixed32Size(13, lastUpdate_);
    }
    if (perPage_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(14, perPage_);
    }
    if (curPage_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(15, curPage_);
    }
    // Stored so later calls, including those made during writing, return at the check above.
    memoizedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which runs the parsing constructor below.
   */
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message, so several
   * messages can share one stream.
   */
  public static com.belvazo.hyh.proto.update.SyncRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static com.belvazo.hyh.proto.update.SyncRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * DEFAULT_INSTANCE.toBuilder() takes its identity branch and returns a plain new Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merging copies only non-default fields, but the new builder already holds defaults, so the
   * result matches the prototype field for field.
   */
  public static Builder newBuilder(com.belvazo.hyh.proto.update.SyncRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance skips merging because mergeFrom would return at once for it anyway.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * A mutable copy of the same fifteen fields. Each setter calls onChanged, and build or
   * buildPartial copies the values into a new SyncRequest, so later setter calls do not change a
   * message already built.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      com.belvazo.hyh.proto.update.SyncRequestOrBuilder {
    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.belvazo.hyh.proto.update.UpdateProto.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.belvazo.hyh.proto.update.SyncRequest.class, com.belvazo.hyh.proto.update.SyncRequest.Builder.class);
    }

    // Construct using com.belvazo.hyh.proto.update.SyncRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The block is empty because every field is a number, boolean or string, with no nested
      // builders to create.
      if (com.belvazo.hyh.proto.update.SyncRequest.alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets the base-class state first, then puts each field back to its default, and returns
      // this for chaining.
      super.clear();
      callSequence_ = 0;

      callVersion_ = 0;

      menuGroupId_ = 0;

      menuGroupEnName_ = "";

      appVersion_ = 0;

      menuGroupIfNoResource_ = false;

      menuIfNoPid_ = false;

      menuIfNoImg_ = false;

      menuIfNoTitle_ = false;

      menuIfNoDesc_ = false;

      menuIfNoLink_ = false;

      menuIfState_ = false;

      lastUpdate_ = 0;

      perPage_ = 0;

      curPage_ = 0;

      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.belvazo.hyh.proto.update.UpdateProto.descriptor;
    }

    @java.lang.Override
    public com.belvazo.hyh.proto.update.SyncRequest getDefaultInstanceForType() {
      return com.belvazo.hyh.proto.update.SyncRequest.getDefaultInstance();
    }

    @java.lang.Override
    public com.belvazo.hyh.proto.update.SyncRequest build() {
      // The result's isInitialized always returns true here, so build returns what buildPartial
      // made.
      com.belvazo.hyh.proto.update.SyncRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.belvazo.hyh.proto.update.SyncRequest buildPartial() {
      // Creates the instance through the private builder constructor, then copies each field
      // across by value.
      com.belvazo.hyh.proto.update.SyncRequest result = new com.belvazo.hyh.proto.update.SyncRequest(this);
      result.callSequence_ = callSequence_;
      result.callVersion_ = callVersion_;
      result.menuGroupId_ = menuGroupId_;
      // Copies the String or ByteString reference as it stands. Both are immutable, so a later
      // setter replaces the builder's reference without touching the built message's text.
      result.menuGroupEnName_ = menuGroupEnName_;
      result.appVersion_ = appVersion_;
      result.menuGroupIfNoResource_ = menuGroupIfNoResource_;
      result.menuIfNoPid_ = menuIfNoPid_;
      result.menuIfNoImg_ = menuIfNoImg_;
      result.menuIfNoTitle_ = menuIfNoTitle_;
      result.menuIfNoDesc_ = menuIfNoDesc_;
      result.menuIfNoLink_ = menuIfNoLink_;
      result.menuIfState_ = menuIfState_;
      result.lastUpdate_ = lastUpdate_;
      result.perPage_ = perPage_;
      result.curPage_ = curPage_;
      // Tells the base builder that a message was built from its current state.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A SyncRequest takes the typed merge below; any other message type goes to the superclass
      // merge.
      if (other instanceof com.belvazo.hyh.proto.update.SyncRequest) {
        return mergeFrom((com.belvazo.hyh.proto.update.SyncRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.belvazo.hyh.proto.update.SyncRequest other) {
      // Checks identity with the shared default, which has nothing to copy.
      if (other == com.belvazo.hyh.proto.update.SyncRequest.getDefaultInstance()) return this;
      // Only non-default values are copied. If the builder has perPage 20 and other has perPage 0,
      // it keeps 20; if other has 50, it becomes 50. A merge therefore never clears a field back
      // to 0, false or empty.
      if (other.getCALLSEQUENCE() != 0) {
        setCallSequence(other.getCALLSEQUENCE());
      }
      if (other.getCALLVERSION() != 0) {
        setCallVersion(other.getCALLVERSION());
      }
      if (other.getMenugroupid() != 0) {
        setMenuGroupId(other.getMenugroupid());
      }
      // getMenugroupenname decodes and caches a String inside other, so the next line copies that
      // String.
      if (!other.getMenugroupenname().isEmpty()) {
        menuGroupEnName_ = other.menuGroupEnName_;
        onChanged();
      }
      if (other.getAppversion() != 0) {
        setAppVersion(other.getAppversion());
      }
      if (other.getMenugroupifnoresource() != false) {
        setMenuGroupIfNoResource(other.getMenugroupifnoresource());
      }
      if (other.getMenuifnopid() != false) {
        setMenuIfNoPid(other.getMenuifnopid());
      }
      if (other.getMenuifnoimg() != false) {
        setMenuIfNoImg(other.getMenuifnoimg());
      }
      if (other.getMenuifnotitle() != false) {
        setMenuIfNoTitle(other.getMenuifnotitle());
      }
      if (other.getMenuifnodesc() != false) {
        setMenuIfNoDesc(other.getMenuifnodesc());
      }
      if (other.getMenuifnolink() != false) {
        setMenuIfNoLink(other.getMenuifnolink());
      }
      if (other.getMenuifstate() != false) {
        setMenuIfState(other.getMenuifstate());
      }
      if (other.getLastupdate() != 0) {
        setLastUpdate(other.getLastupdate());
      }
      if (other.getPerpage() != 0) {
        setPerPage(other.getPerpage());
      }
      if (other.getCurpage() != 0) {
        setCurPage(other.getCurpage());
      }
      // Called even when no field was copied.
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a whole message from the stream, then merges it field by field with the non-default
      // rules above.
      com.belvazo.hyh.proto.update.SyncRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the fields read before the failure come from the exception. They are
        // merged in finally, and then the error propagates, so the builder keeps the partial data.
        parsedMessage = (com.belvazo.hyh.proto.update.SyncRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        // parsedMessage stays null only when parsePartialFrom threw something other than
        // InvalidProtocolBufferException, and then nothing is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int callSequence_ ;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public Builder setCallSequence(int value) {
      
      // Accepts any int. A negative value stands for a uint32 above 2147483647 and is written as a
      // five-byte varint.
      callSequence_ = value;
      onChanged();
      return this;
    }

    private int callVersion_ ;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public Builder setCallVersion(int value) {
      
      callVersion_ = value;
      onChanged();
      return this;
    }

    private int menuGroupId_ ;
    /**
     * <code>uint32 menugroupid = 3;</code>
     */
    public Builder setMenuGroupId(int value) {
      
      menuGroupId_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object menuGroupEnName_ = "";
    /**
     * <code>string menugroupenname = 4;</code>
     */
    public Builder setMenuGroupEnName(
        String value) {
      // null is rejected. An empty string is accepted, but writeTo then leaves field 4 out.
      if (value == null) {
    throw new NullPointerException();
  }
  
      menuGroupEnName_ = value;
      onChanged();
      return this;
    }

    private int appVersion_ ;
    /**
     * <code>uint32 appversion = 5;</code>
     */
    public Builder setAppVersion(int value) {
      
      appVersion_ = value;
      onChanged();
      return this;
    }

    private boolean menuGroupIfNoResource_ ;
    /**
     * <code>bool menugroupifnoresource = 6;</code>
     */
    public Builder setMenuGroupIfNoResource(boolean value) {
      
      menuGroupIfNoResource_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfNoPid_ ;
    /**
     * <code>bool menuifnopid = 7;</code>
     */
    public Builder setMenuIfNoPid(boolean value) {
      
      menuIfNoPid_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfNoImg_ ;
    /**
     * <code>bool menuifnoimg = 8;</code>
     */
    public Builder setMenuIfNoImg(boolean value) {
      
      menuIfNoImg_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfNoTitle_ ;
    /**
     * <code>bool menuifnotitle = 9;</code>
     */
    public Builder setMenuIfNoTitle(boolean value) {
      
      menuIfNoTitle_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfNoDesc_ ;
    /**
     * <code>bool menuifnodesc = 10;</code>
     */
    public Builder setMenuIfNoDesc(boolean value) {
      
      menuIfNoDesc_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfNoLink_ ;
    /**
     * <code>bool menuifnolink = 11;</code>
     */
    public Builder setMenuIfNoLink(boolean value) {
      
      menuIfNoLink_ = value;
      onChanged();
      return this;
    }

    private boolean menuIfState_ ;
    /**
     * <code>bool menuifstate = 12;</code>
     */
    public Builder setMenuIfState(boolean value) {
      
      menuIfState_ = value;
      onChanged();
      return this;
    }

    private int lastUpdate_ ;
    /**
     * <code>fixed32 lastupdate = 13;</code>
     */
    public Builder setLastUpdate(int value) {
      
      // Any int is accepted; on the wire it always takes four bytes when nonzero.
      lastUpdate_ = value;
      onChanged();
      return this;
    }

    private int perPage_ ;
    /**
     * <code>uint32 perpage = 14;</code>
     */
    public Builder setPerPage(int value) {
      
      perPage_ = value;
      onChanged();
      return this;
    }

    private int curPage_ ;
    /**
     * <code>uint32 curpage = 15;</code>
     */
    public Builder setCurPage(int value) {
      
      curPage_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // The given set is discarded, which matches getUnknownFields always returning an empty set.
      return this;
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Like setUnknownFields, this drops the given set and leaves the builder unchanged.
      return this;
    }
  }

  /**
   * The shared instance built with every field at its default. toBuilder and Builder.mergeFrom
   * compare against it by identity.
   */
  private static final com.belvazo.hyh.proto.update.SyncRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.belvazo.hyh.proto.update.SyncRequest();
  }

  public static com.belvazo.hyh.proto.update.SyncRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser behind every parseFrom overload, Builder.mergeFrom, parser() and
   * getParserForType.
   */
  private static final com.google.protobuf.Parser<SyncRequest>
      PARSER = new com.google.protobuf.AbstractParser<SyncRequest>() {
    public SyncRequest parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      try {
        // Builds the instance through the private parsing constructor, which reads the input to
        // its end.
        return new SyncRequest(input, extensionRegistry);
      } catch (RuntimeException e) {
        // Unwraps an InvalidProtocolBufferException so callers get the checked type with its
        // unfinished message. Any other runtime exception is rethrown unchanged.
        if (e.getCause() instanceof
            com.google.protobuf.InvalidProtocolBufferException) {
          throw (com.google.protobuf.InvalidProtocolBufferException)
              e.getCause();
        }
        throw e;
      }
    }
  };

  /**
   * Gives access to the same PARSER instance used internally.
   */
  public static com.google.protobuf.Parser<SyncRequest> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<SyncRequest> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.belvazo.hyh.proto.update.SyncRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
