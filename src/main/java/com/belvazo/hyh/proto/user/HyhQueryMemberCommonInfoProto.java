/*
 * Defines three Protocol Buffers message types: a request made of unsigned counters, fixed32
 * values and one flag; a response that carries fixed32 values, a string, byte strings, integers, a
 * float and a repeated nested record; and that nested record itself. The static initializer of the
 * outer class builds the schema descriptor and binds each type's descriptor and reflection
 * accessor table. The nested classes read these through getDescriptor and
 * internalGetFieldAccessorTable. Each message is immutable: it is made either by a Builder
 * (newBuilder, setters, then build or buildPartial) or by its PARSER, which runs a constructor
 * that reads tags one at a time. writeTo and getSerializedSize emit only fields that differ from
 * their defaults. Unknown fields are skipped while parsing and are never kept.
 */
package com.belvazo.hyh.proto.user;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the file-level descriptor and, for each of the three message types, its descriptor and
 * accessor table. The static block below sets each of them once, and the nested classes only read
 * them, which forces this class to initialize before any nested type can describe itself.
 */
public final class HyhQueryMemberCommonInfoProto {
  /**
   * Set only by the assigner callback during static initialization; it stays null until
   * internalBuildGeneratedFileFrom has run.
   */
  private static Descriptors.FileDescriptor
    fileDescriptor;
  /**
   * The nested types call getMessageTypes().get(i) on this result, so it must already be assigned
   * when they first need a descriptor.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return fileDescriptor;
  }
  /**
   * Descriptor of the request type, taken from position 0 of the file's message types.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_queryMemberCommonInfoRequest_descriptor;
  /**
   * Accessor table for the request. It is created eagerly but bound to concrete classes only on
   * the first ensureFieldAccessorsInitialized call.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_queryMemberCommonInfoRequest_fieldAccessorTable;
  /**
   * Descriptor of the response type, at position 1 of the file's message types.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_queryMemberCommonInfoResponse_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_queryMemberCommonInfoResponse_fieldAccessorTable;
  /**
   * Descriptor of the nested record type at position 2; the response's repeated field 17 uses it
   * as its element type.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_hyhmedalidlist_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_hyhmedalidlist_fieldAccessorTable;
  static {
    // Serialized schema for all three types, kept as string pieces that the library joins in order
    // before parsing. It has to agree with the tag numbers and wire types written out by hand in
    // the parsing constructors and writeTo methods, so a change to one side needs the same change
    // on the other.
    java.lang.String[] descriptorData = {
      "\n\036HyhQueryMemberCommonInfo.proto\"\215\002\n\034quer" +
      "yMemberCommonInfoRequest\022\024\n\014CALLSEQUENCE" +
      "\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\023\n\013operatety" +
      "pe\030\003 \001(\r\022\024\n\014birthdaytime\030\004 \001(\007\022\024\n\014nickna" +
      "metime\030\005 \001(\007\022\020\n\010facetime\030\006 \001(\007\022\024\n\014hyhlev" +
      "eltime\030\007 \001(\007\022\022\n\nhyhexptime\030\010 \001(\007\022\024\n\014hyhs" +
      "coretime\030\t \001(\007\022\032\n\022hyhmedalidlisttime\030\n \001" +
      "(\007\022\023\n\013forceupdate\030\013 \001(\b\"\216\003\n\035queryMemberC" +
      "ommonInfoResponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022" +
      "\023\n\013CALLVERSION\030\002 \001(\r\022\024\n\014birthdaytime\030\003 " +
      "\001(\007\022\020\n\010birthday\030\004 \001(\t\022\024\n\014nicknametime\030\005 " +
      "\001(\007\022\020\n\010nickname\030\006 \001(\f\022\020\n\010facetime\030\007 \001(\007\022" +
      "\027\n\017facegroupenname\030\010 \001(\014\022\016\n\006faceid\030\t \001(\004" +
      "\022\024\n\014hyhleveltime\030\n \001(\007\022\020\n\010hyhlevel\030\013 \001(\r",
      "\022\022\n\nhyhexptime\030\014 \001(\007\022\016\n\006hyhexp\030\r \001(\r\022\024\n\014" +
      "hyhscoretime\030\016 \001(\007\022\020\n\010hyhscore\030\017 \001(\002\022\032\n\022" +
      "hyhmedalidlisttime\030\020 \001(\007\022\'\n\016hyhmedalidli" +
      "st\030\021 \003(\0132\017.hyhmedalidlist\"l\n\016hyhmedalidl" +
      "ist\022\022\n\ntypeenname\030\001 \001(\014\022\021\n\tstartdate\030\002 " +
      "\001(\007\022\017\n\007enddate\030\003 \001(\007\022\016\n\006typeid\030\004 \001(\r\022\022\n\n" +
      "typecnname\030\005 \001(\014B=\n\034com.cmcc.hb.hyh.memb" +
      "er.protoB\035HyhQueryMemberCommonInfoProtob" +
      "\006proto3"
    };
    // Callback that the library invokes once the descriptor has been built. Storing root here is
    // what makes getDescriptor usable for the lookups that follow.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            // A null registry tells the library that this file has no extensions to register.
            return null;
          }
        };
    // The dependency array is empty, so every type the schema mentions, including the element type
    // of field 17, has to resolve inside this one file.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Positions 0, 1 and 2 follow the order in which the message types are declared in the schema;
    // reordering that schema without updating these indices would bind a class to the wrong type.
    internal_static_queryMemberCommonInfoRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One name per field in field-number order. The accessor table combines each name with get and
    // set prefixes to find methods by reflection, so the array must keep the same length and order
    // as the descriptor's fields.
    internal_static_queryMemberCommonInfoRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_queryMemberCommonInfoRequest_descriptor,
        new java.lang.String[] { "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Birthdaytime", "Nicknametime", "Facetime", "Hyhleveltime", "Hyhexptime", "Hyhscoretime", "Hyhmedalidlisttime", "Forceupdate", });
    internal_static_queryMemberCommonInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Seventeen names, matching the response's seventeen fields; the last one refers to the
    // repeated list.
    internal_static_queryMemberCommonInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_queryMemberCommonInfoResponse_descriptor,
        new java.lang.String[] { "CALLSEQUENCE", "CALLVERSION", "Birthdaytime", "Birthday", "Nicknametime", "Nickname", "Facetime", "Facegroupenname", "Faceid", "Hyhleveltime", "Hyhlevel", "Hyhexptime", "Hyhexp", "Hyhscoretime", "Hyhscore", "Hyhmedalidlisttime", "Hyhmedalidlist", });
    internal_static_hyhmedalidlist_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Five names for the nested record's fields, numbered 1 to 5.
    internal_static_hyhmedalidlist_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_hyhmedalidlist_descriptor,
        new java.lang.String[] { "Typeenname", "Startdate", "Enddate", "Typeid", "Typecnname", });
  }
  /**
   * Declares no methods of its own. Both the message and its builder implement it, so only the
   * reflective getters inherited from MessageOrBuilder are shared between them.
   */
  public interface queryMemberCommonInfoRequestOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code queryMemberCommonInfoRequest}
   */
  public  static final class queryMemberCommonInfoRequest extends
      GeneratedMessage implements
      queryMemberCommonInfoRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use queryMemberCommonInfoRequest.newBuilder() to construct.
    private queryMemberCommonInfoRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Gives every field its proto3 default. It is used for DEFAULT_INSTANCE and as the first step
     * of the parsing constructor, so a field missing from the input keeps this value.
     */
    private queryMemberCommonInfoRequest() {
      callSequence = 0;
      callVersion = 0;
      operatetype = 0;
      birthdaytime = 0;
      nicknametime = 0;
      facetime = 0;
      hyhleveltime = 0;
      hyhexptime = 0;
      hyhscoretime = 0;
      hyhmedalidlisttime = 0;
      forceupdate = false;
    }
    /**
     * Always returns the empty set. Fields with unknown numbers are skipped during parsing rather
     * than stored, so parsing bytes and writing them back out drops those fields.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until readTag returns 0 or skipField reports an end-group tag, and assigns each
     * known field as its tag arrives. A tag equals field number times 8 plus the wire type; for
     * example 37 = 4*8+5 is field 4 in fixed32 form, and 88 = 11*8+0 is field 11 as a varint. When
     * a field appears more than once, the last value wins.
     */
    private queryMemberCommonInfoRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Runs the default constructor first so that every field absent from the input is already at
      // its default.
      this();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or at the current length limit, which ends
          // the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Reached by unknown field numbers and also by known numbers that arrive with an
            // unexpected wire type, because the tag encodes both parts. The field's bytes are
            // skipped and discarded.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // 8 = 1*8+0, a varint. The value is read as the bit pattern of an unsigned 32-bit
            // number, so values above 2147483647 show up as negative ints.
            case 8: {

              callSequence = input.readUInt32();
              break;
            }
            case 16: {

              callVersion = input.readUInt32();
              break;
            }
            case 24: {

              operatetype = input.readUInt32();
              break;
            }
            // Fixed32 fields always take four little-endian bytes. The unsigned value goes into a
            // signed int, so the upper half of the range reads back as negative.
            case 37: {

              birthdaytime = input.readFixed32();
              break;
            }
            case 45: {

              nicknametime = input.readFixed32();
              break;
            }
            case 53: {

              facetime = input.readFixed32();
              break;
            }
            case 61: {

              hyhleveltime = input.readFixed32();
              break;
            }
            case 69: {

              hyhexptime = input.readFixed32();
              break;
            }
            case 77: {

              hyhscoretime = input.readFixed32();
              break;
            }
            case 85: {

              hyhmedalidlisttime = input.readFixed32();
              break;
            }
            // The bool is read as a varint, and any nonzero value becomes true.
            case 88: {

              forceupdate = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The constructor cannot throw a checked exception, so the error is wrapped in a
        // RuntimeException. The partly filled message goes with it, which lets PARSER unwrap the
        // error and lets Builder.mergeFrom keep the fields read before the failure.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // A plain IOException from the underlying stream becomes an InvalidProtocolBufferException
        // with the same message, so callers handle a single exception type.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading the outer class's static field here triggers that class's static initializer if it
     * has not run yet.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoRequest_descriptor;
    }

    /**
     * The first call binds the shared table to this message class and its Builder; later calls
     * return the table already bound.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              queryMemberCommonInfoRequest.class, Builder.class);
    }

    /**
     * The field number constants line up with the parser's cases: field n has tag n*8 plus its
     * wire type.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 32-bit value in a signed int. The message never changes after it is built
     * or parsed.
     */
    private int callSequence;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return callSequence;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return callVersion;
    }

    /**
     * Same unsigned-in-int storage as the other varint counters; zero means the field is unset and
     * is not written.
     */
    public static final int OPERATETYPE_FIELD_NUMBER = 3;
    private int operatetype;
    /**
     * <code>uint32 operatetype = 3;</code>
     */
    public int getOperatetype() {
      return operatetype;
    }

    /**
     * Fixed32 field: on the wire it always takes four bytes plus its one-byte tag.
     */
    public static final int BIRTHDAYTIME_FIELD_NUMBER = 4;
    private int birthdaytime;
    /**
     * <code>fixed32 birthdaytime = 4;</code>
     */
    public int getBirthdaytime() {
      return birthdaytime;
    }

    public static final int NICKNAMETIME_FIELD_NUMBER = 5;
    private int nicknametime;
    /**
     * <code>fixed32 nicknametime = 5;</code>
     */
    public int getNicknametime() {
      return nicknametime;
    }

    public static final int FACETIME_FIELD_NUMBER = 6;
    private int facetime;
    /**
     * <code>fixed32 facetime = 6;</code>
     */
    public int getFacetime() {
      return facetime;
    }

    public static final int HYHLEVELTIME_FIELD_NUMBER = 7;
    private int hyhleveltime;
    /**
     * <code>fixed32 hyhleveltime = 7;</code>
     */
    public int getHyhleveltime() {
      return hyhleveltime;
    }

    public static final int HYHEXPTIME_FIELD_NUMBER = 8;
    private int hyhexptime;
    /**
     * <code>fixed32 hyhexptime = 8;</code>
     */
    public int getHyhexptime() {
      return hyhexptime;
    }

    public static final int HYHSCORETIME_FIELD_NUMBER = 9;
    private int hyhscoretime;
    /**
     * <code>fixed32 hyhscoretime = 9;</code>
     */
    public int getHyhscoretime() {
      return hyhscoretime;
    }

    public static final int HYHMEDALIDLISTTIME_FIELD_NUMBER = 10;
    private int hyhmedalidlisttime;
    /**
     * <code>fixed32 hyhmedalidlisttime = 10;</code>
     */
    public int getHyhmedalidlisttime() {
      return hyhmedalidlisttime;
    }

    /**
     * Proto3 bool: false is the default and is never written.
     */
    public static final int FORCEUPDATE_FIELD_NUMBER = 11;
    private boolean forceupdate;
    /**
     * <code>bool forceupdate = 11;</code>
     */
    public boolean getForceupdate() {
      return forceupdate;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false. This type
     * has no required fields, so the first call always stores 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field-number order and skips every field equal to its
     * default, so an all-default request writes zero bytes. getSerializedSize has to test exactly
     * the same conditions, or the length prefixes computed from it would not match the bytes
     * written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callSequence != 0) {
        output.writeUInt32(1, callSequence);
      }
      if (callVersion != 0) {
        output.writeUInt32(2, callVersion);
      }
      if (operatetype != 0) {
        output.writeUInt32(3, operatetype);
      }
      // The nonzero test is on the int's bits, so a negative value, which is an upper-range
      // unsigned value, is still written.
      if (birthdaytime != 0) {
        output.writeFixed32(4, birthdaytime);
      }
      if (nicknametime != 0) {
        output.writeFixed32(5, nicknametime);
      }
      if (facetime != 0) {
        output.writeFixed32(6, facetime);
      }
      if (hyhleveltime != 0) {
        output.writeFixed32(7, hyhleveltime);
      }
      if (hyhexptime != 0) {
        output.writeFixed32(8, hyhexptime);
      }
      if (hyhscoretime != 0) {
        output.writeFixed32(9, hyhscoretime);
      }
      if (hyhmedalidlisttime != 0) {
        output.writeFixed32(10, hyhmedalidlisttime);
      }
      // forceupdate is emitted only when true; an explicit false cannot be told apart from an
      // absent field.
      if (forceupdate != false) {
        output.writeBool(11, forceupdate);
      }
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. The cache stays valid
     * because the fields never change after construction. For example, callSequence = 300 and
     * forceupdate = true give 1 tag byte + 2 varint bytes + 1 tag byte + 1 value byte = 5.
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
      if (operatetype != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, operatetype);
      }
      // Each nonzero fixed32 field adds 5 bytes: one tag byte for field numbers below 16, plus
      // four value bytes.
      if (birthdaytime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(4, birthdaytime);
      }
      if (nicknametime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(5, nicknametime);
      }
      if (facetime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(6, facetime);
      }
      if (hyhleveltime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(7, hyhleveltime);
      }
      if (hyhexptime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(8, hyhexptime);
      }
      if (hyhscoretime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(9, hyhscoretime);
      }
      if (hyhmedalidlisttime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(10, hyhmedalidlisttime);
      }
      if (forceupdate != false) {
        size += CodedOutputStream
          .computeBoolSize(11, forceupdate);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads hand off to PARSER. Malformed input comes out as
     * InvalidProtocolBufferException, which parsePartialFrom below unwraps from the constructor's
     * RuntimeException.
     */
    public static queryMemberCommonInfoRequest parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryMemberCommonInfoRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryMemberCommonInfoRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryMemberCommonInfoRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryMemberCommonInfoRequest parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryMemberCommonInfoRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then parses exactly that many bytes. The library returns null
     * if the stream is already at its end before the prefix.
     */
    public static queryMemberCommonInfoRequest parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static queryMemberCommonInfoRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static queryMemberCommonInfoRequest parseFrom(
        CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryMemberCommonInfoRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A builder obtained from the default instance starts empty; no merge is done.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and then copies over the non-default fields of prototype.
     */
    public static Builder newBuilder(queryMemberCommonInfoRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a bare Builder, because merging it would copy nothing. Any other
     * instance is merged in, and since only non-default values are copied the result equals this
     * message.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The builder is tied to a parent builder, so onChanged in this builder is reported to the
     * parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code queryMemberCommonInfoRequest}
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        queryMemberCommonInfoRequestOrBuilder {
      /**
       * Uses the same accessor table as the message class, bound to the same pair of classes.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                queryMemberCommonInfoRequest.class, Builder.class);
      }

      // Construct using HyhQueryMemberCommonInfoProto.queryMemberCommonInfoRequest.newBuilder()
      private Builder() {
        // For this type the call has nothing to set up, because the request has no message-typed
        // fields.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The body is empty because the request has no repeated or message fields that would need
        // a nested field builder.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets each field to the same default the message's no-argument constructor uses, after
       * the library state has been cleared by super.clear.
       */
      public Builder clear() {
        super.clear();
        callSequence = 0;

        callVersion = 0;

        operatetype = 0;

        birthdaytime = 0;

        nicknametime = 0;

        facetime = 0;

        hyhleveltime = 0;

        hyhexptime = 0;

        hyhscoretime = 0;

        hyhmedalidlisttime = 0;

        forceupdate = false;

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoRequest_descriptor;
      }

      public queryMemberCommonInfoRequest getDefaultInstanceForType() {
        return queryMemberCommonInfoRequest.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws here and behaves like
       * buildPartial.
       */
      public queryMemberCommonInfoRequest build() {
        queryMemberCommonInfoRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each primitive field by value into a new message, so changing the builder
       * afterwards does not affect the result.
       */
      public queryMemberCommonInfoRequest buildPartial() {
        queryMemberCommonInfoRequest result = new queryMemberCommonInfoRequest(this);
        result.callSequence = callSequence;
        result.callVersion = callVersion;
        result.operatetype = operatetype;
        result.birthdaytime = birthdaytime;
        result.nicknametime = nicknametime;
        result.facetime = facetime;
        result.hyhleveltime = hyhleveltime;
        result.hyhexptime = hyhexptime;
        result.hyhscoretime = hyhscoretime;
        result.hyhmedalidlisttime = hyhmedalidlisttime;
        result.forceupdate = forceupdate;
        onBuilt();
        return result;
      }

      /**
       * A message of the same type goes through the typed merge. Any other message goes to the
       * library's reflective merge, which rejects a message with a different descriptor by
       * throwing IllegalArgumentException.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof queryMemberCommonInfoRequest) {
          return mergeFrom((queryMemberCommonInfoRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Proto3 merge rule: a nonzero or true value in other overwrites this builder's value, and a
       * default value leaves it as it is. For example, if this has callVersion 5 and other has 0,
       * the result is 5; if other has 7, the result is 7.
       */
      public Builder mergeFrom(queryMemberCommonInfoRequest other) {
        // Comparing identity with the default instance skips the work when there is nothing to
        // copy.
        if (other == queryMemberCommonInfoRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getOperatetype() != 0) {
          setOperatetype(other.getOperatetype());
        }
        if (other.getBirthdaytime() != 0) {
          setBirthdaytime(other.getBirthdaytime());
        }
        if (other.getNicknametime() != 0) {
          setNicknametime(other.getNicknametime());
        }
        if (other.getFacetime() != 0) {
          setFacetime(other.getFacetime());
        }
        if (other.getHyhleveltime() != 0) {
          setHyhleveltime(other.getHyhleveltime());
        }
        if (other.getHyhexptime() != 0) {
          setHyhexptime(other.getHyhexptime());
        }
        if (other.getHyhscoretime() != 0) {
          setHyhscoretime(other.getHyhscoretime());
        }
        if (other.getHyhmedalidlisttime() != 0) {
          setHyhmedalidlisttime(other.getHyhmedalidlisttime());
        }
        if (other.getForceupdate() != false) {
          setForceupdate(other.getForceupdate());
        }
        // onChanged is called even when other had only default values, as long as it is not the
        // default instance itself.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails, the partly read message is merged in the finally block before the
       * exception is rethrown, so this builder keeps every field read before the bad byte.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        queryMemberCommonInfoRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // getUnfinishedMessage returns the message attached by the parsing constructor's catch
          // blocks, with the fields read up to the failure.
          parsedMessage = (queryMemberCommonInfoRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Mirrors the message field of the same name. The setter accepts any int, negative values
       * included, and zero means unset.
       */
      private int callSequence ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCallSequence(int value) {
        
        callSequence = value;
        onChanged();
        return this;
      }

      private int callVersion ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCallVersion(int value) {
        
        callVersion = value;
        onChanged();
        return this;
      }

      private int operatetype ;
      /**
       * <code>uint32 operatetype = 3;</code>
       */
      public Builder setOperatetype(int value) {
        
        operatetype = value;
        onChanged();
        return this;
      }

      private int birthdaytime ;
      /**
       * <code>fixed32 birthdaytime = 4;</code>
       */
      public Builder setBirthdaytime(int value) {
        
        birthdaytime = value;
        onChanged();
        return this;
      }

      private int nicknametime ;
      /**
       * <code>fixed32 nicknametime = 5;</code>
       */
      public Builder setNicknametime(int value) {
        
        nicknametime = value;
        onChanged();
        return this;
      }

      private int facetime ;
      /**
       * <code>fixed32 facetime = 6;</code>
       */
      public Builder setFacetime(int value) {
        
        facetime = value;
        onChanged();
        return this;
      }

      private int hyhleveltime ;
      /**
       * <code>fixed32 hyhleveltime = 7;</code>
       */
      public Builder setHyhleveltime(int value) {
        
        hyhleveltime = value;
        onChanged();
        return this;
      }

      private int hyhexptime ;
      /**
       * <code>fixed32 hyhexptime = 8;</code>
       */
      public Builder setHyhexptime(int value) {
        
        hyhexptime = value;
        onChanged();
        return this;
      }

      private int hyhscoretime ;
      /**
       * <code>fixed32 hyhscoretime = 9;</code>
       */
      public Builder setHyhscoretime(int value) {
        
        hyhscoretime = value;
        onChanged();
        return this;
      }

      private int hyhmedalidlisttime ;
      /**
       * <code>fixed32 hyhmedalidlisttime = 10;</code>
       */
      public Builder setHyhmedalidlisttime(int value) {
        
        hyhmedalidlisttime = value;
        onChanged();
        return this;
      }

      /**
       * Mirrors forceupdate; setting false makes the field absent on the wire.
       */
      private boolean forceupdate ;
      /**
       * <code>bool forceupdate = 11;</code>
       */
      public Builder setForceupdate(boolean value) {
        
        forceupdate = value;
        onChanged();
        return this;
      }
      /**
       * Ignores its argument and returns this, so unknown fields are never stored on this builder.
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

    /**
     * A single shared, immutable, all-default instance. newBuilder, toBuilder and the identity
     * checks in mergeFrom all depend on it being this exact object.
     */
    private static final queryMemberCommonInfoRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new queryMemberCommonInfoRequest();
    }

    public static queryMemberCommonInfoRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * A single shared parser. parsePartialFrom runs the parsing constructor, and the parseFrom and
     * parseDelimitedFrom methods inherited from AbstractParser all pass through it.
     */
    private static final Parser<queryMemberCommonInfoRequest>
        PARSER = new AbstractParser<queryMemberCommonInfoRequest>() {
      public queryMemberCommonInfoRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // The parsing constructor wraps parse errors in a RuntimeException; unwrap them here.
        try {
          return new queryMemberCommonInfoRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Only a RuntimeException caused by InvalidProtocolBufferException is turned back into
          // the checked exception. Any other runtime error is rethrown unchanged.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    /**
     * Exposes the shared parser to callers that need a Parser object instead of the static parse
     * methods.
     */
    public static Parser<queryMemberCommonInfoRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<queryMemberCommonInfoRequest> getParserForType() {
      return PARSER;
    }

    public queryMemberCommonInfoRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker interface with no methods of its own, shared by the response and its builder.
   */
  public interface queryMemberCommonInfoResponseOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code queryMemberCommonInfoResponse}
   */
  public  static final class queryMemberCommonInfoResponse extends
      GeneratedMessage implements
      queryMemberCommonInfoResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use queryMemberCommonInfoResponse.newBuilder() to construct.
    private queryMemberCommonInfoResponse(GeneratedMessage.Builder<?> builder) {
      // Used only by the response Builder's buildPartial, which assigns every field, including the
      // list, afterwards.
      super(builder);
    }
    /**
     * Defaults: zero for numbers, the empty string for birthday, EMPTY for the byte fields, and an
     * immutable empty list for field 17.
     */
    private queryMemberCommonInfoResponse() {
      callSequence = 0;
      callVersion = 0;
      birthdaytime = 0;
      birthday = "";
      nicknametime = 0;
      nickname = ByteString.EMPTY;
      facetime = 0;
      facegroupenname = ByteString.EMPTY;
      faceid = 0L;
      hyhleveltime = 0;
      hyhlevel = 0;
      hyhexptime = 0;
      hyhexp = 0;
      hyhscoretime = 0;
      hyhscore = 0F;
      hyhmedalidlisttime = 0;
      hyhmedalidlist_ = java.util.Collections.emptyList();
    }
    /**
     * Always empty: as with the request, unknown fields are skipped and lost on re-serialization.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads fields just as the request does, but with this type's own field numbers, and appends
     * each field-17 entry to the list in the order it arrives.
     */
    private queryMemberCommonInfoResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      // Local flag: bit 0x00010000 is set once the shared empty list has been replaced by a fresh
      // ArrayList during this parse.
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

              callSequence = input.readUInt32();
              break;
            }
            case 16: {

              callVersion = input.readUInt32();
              break;
            }
            // 29 = 3*8+5. In the response birthdaytime is field 3, while in the request it is
            // field 4, so the same name has different tags in the two types.
            case 29: {

              birthdaytime = input.readFixed32();
              break;
            }
            // 34 = 4*8+2, a length-delimited field. readStringRequireUtf8 throws
            // InvalidProtocolBufferException on invalid UTF-8 instead of replacing characters.
            case 34: {
              String s = input.readStringRequireUtf8();

              birthday = s;
              break;
            }
            case 45: {

              nicknametime = input.readFixed32();
              break;
            }
            // 50 = 6*8+2. Byte fields are stored as raw ByteString, with no UTF-8 check, unlike
            // birthday.
            case 50: {

              nickname = input.readBytes();
              break;
            }
            case 61: {

              facetime = input.readFixed32();
              break;
            }
            case 66: {

              facegroupenname = input.readBytes();
              break;
            }
            // 72 = 9*8+0. An unsigned 64-bit varint goes into a long, so values of 2^63 and above
            // read back as negative.
            case 72: {

              faceid = input.readUInt64();
              break;
            }
            // 85 = 10*8+5, a fixed32 field.
            case 85: {

              hyhleveltime = input.readFixed32();
              break;
            }
            case 88: {

              hyhlevel = input.readUInt32();
              break;
            }
            case 101: {

              hyhexptime = input.readFixed32();
              break;
            }
            case 104: {

              hyhexp = input.readUInt32();
              break;
            }
            case 117: {

              hyhscoretime = input.readFixed32();
              break;
            }
            // 125 = 15*8+5: the float is read as four little-endian bytes.
            case 125: {

              hyhscore = input.readFloat();
              break;
            }
            // 133 = 16*8+5 is the first tag here above 127, so it takes two varint bytes on the
            // wire.
            case 133: {

              hyhmedalidlisttime = input.readFixed32();
              break;
            }
            // 138 = 17*8+2. The first entry replaces the shared immutable empty list with an
            // ArrayList and sets the flag; every later entry reuses that list.
            case 138: {
              if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                hyhmedalidlist_ = new java.util.ArrayList<hyhmedalidlist>();
                mutable_bitField0_ |= 0x00010000;
              }
              // readMessage reads a length prefix and parses that many bytes with the nested
              // type's parser. An error inside the nested record reaches the catch blocks below.
              hyhmedalidlist_.add(
                  input.readMessage(hyhmedalidlist.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike. The list is wrapped only if it was replaced, so a
        // response without entries keeps the shared empty list, and an unfinished message handed
        // out on error still holds an unmodifiable list.
        if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
          hyhmedalidlist_ = java.util.Collections.unmodifiableList(hyhmedalidlist_);
        }
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading the outer static initializes the outer class first if needed.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoResponse_descriptor;
    }

    /**
     * Binds the response's accessor table to this class and its Builder on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              queryMemberCommonInfoResponse.class, Builder.class);
    }

    private int bitField0_;

    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return callSequence;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return callVersion;
    }

    /**
     * Fixed32 value stored in an int; in this type it is field number 3.
     */
    public static final int BIRTHDAYTIME_FIELD_NUMBER = 3;
    private int birthdaytime;
    /**
     * <code>fixed32 birthdaytime = 3;</code>
     */
    public int getBirthdaytime() {
      return birthdaytime;
    }

    public static final int BIRTHDAY_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString. The two getters convert between the forms and store
     * the result back, and volatile makes that swapped reference visible to other threads.
     */
    private volatile Object birthday;
    /**
     * <code>string birthday = 4;</code>
     */
    public String getBirthday() {
      // Reading the field once into a local keeps the type test and the cast working on the same
      // object, even if another thread swaps the field in between.
      Object ref = birthday;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decodes the bytes as UTF-8 and caches the String, so the next getBirthday call returns
        // it without converting again.
        String s = bs.toStringUtf8();
        birthday = s;
        return s;
      }
    }
    /**
     * <code>string birthday = 4;</code>
     */
    public ByteString
        getBirthdayBytes() {
      // Encodes the String as UTF-8 and caches the ByteString. Calling getBirthday and
      // getBirthdayBytes alternately converts each time, because each replaces the cached form.
      Object ref = birthday;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        birthday = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NICKNAMETIME_FIELD_NUMBER = 5;
    private int nicknametime;
    /**
     * <code>fixed32 nicknametime = 5;</code>
     */
    public int getNicknametime() {
      return nicknametime;
    }

    /**
     * Raw bytes. EMPTY is the default and is not written.
     */
    public static final int NICKNAME_FIELD_NUMBER = 6;
    private ByteString nickname;
    /**
     * <code>bytes nickname = 6;</code>
     */
    public ByteString getNickname() {
      return nickname;
    }

    public static final int FACETIME_FIELD_NUMBER = 7;
    private int facetime;
    /**
     * <code>fixed32 facetime = 7;</code>
     */
    public int getFacetime() {
      return facetime;
    }

    public static final int FACEGROUPENNAME_FIELD_NUMBER = 8;
    private ByteString facegroupenname;
    /**
     * <code>bytes facegroupenname = 8;</code>
     */
    public ByteString getFacegroupenname() {
      return facegroupenname;
    }

    /**
     * Unsigned 64-bit value in a signed long; zero means unset.
     */
    public static final int FACEID_FIELD_NUMBER = 9;
    private long faceid;
    /**
     * <code>uint64 faceid = 9;</code>
     */
    public long getFaceid() {
      return faceid;
    }

    public static final int HYHLEVELTIME_FIELD_NUMBER = 10;
    private int hyhleveltime;
    /**
     * <code>fixed32 hyhleveltime = 10;</code>
     */
    public int getHyhleveltime() {
      return hyhleveltime;
    }

    public static final int HYHLEVEL_FIELD_NUMBER = 11;
    private int hyhlevel;
    /**
     * <code>uint32 hyhlevel = 11;</code>
     */
    public int getHyhlevel() {
      return hyhlevel;
    }

    public static final int HYHEXPTIME_FIELD_NUMBER = 12;
    private int hyhexptime;
    /**
     * <code>fixed32 hyhexptime = 12;</code>
     */
    public int getHyhexptime() {
      return hyhexptime;
    }

    public static final int HYHEXP_FIELD_NUMBER = 13;
    private int hyhexp;
    /**
     * <code>uint32 hyhexp = 13;</code>
     */
    public int getHyhexp() {
      return hyhexp;
    }

    public static final int HYHSCORETIME_FIELD_NUMBER = 14;
    private int hyhscoretime;
    /**
     * <code>fixed32 hyhscoretime = 14;</code>
     */
    public int getHyhscoretime() {
      return hyhscoretime;
    }

    /**
     * Float field. It is skipped on output whenever it compares equal to 0F.
     */
    public static final int HYHSCORE_FIELD_NUMBER = 15;
    private float hyhscore;
    /**
     * <code>float hyhscore = 15;</code>
     */
    public float getHyhscore() {
      return hyhscore;
    }

    public static final int HYHMEDALIDLISTTIME_FIELD_NUMBER = 16;
    private int hyhmedalidlisttime;
    /**
     * <code>fixed32 hyhmedalidlisttime = 16;</code>
     */
    public int getHyhmedalidlisttime() {
      return hyhmedalidlisttime;
    }

    /**
     * The repeated field is stored directly as a list. The getters below return this same list
     * object without copying.
     */
    public static final int HYHMEDALIDLIST_FIELD_NUMBER = 17;
    /**
     * Parsing leaves either the shared empty list or an unmodifiable wrapper here. buildPartial
     * stores a list that its builder either wrapped as unmodifiable or adopted from another
     * message, or that a field builder produced.
     */
    private java.util.List<hyhmedalidlist> hyhmedalidlist_;
    /**
     * <code>repeated .hyhmedalidlist hyhmedalidlist = 17;</code>
     */
    public java.util.List<hyhmedalidlist> getHyhmedalidlistList() {
      return hyhmedalidlist_;
    }
    /**
     * <code>repeated .hyhmedalidlist hyhmedalidlist = 17;</code>
     */
    public java.util.List<? extends hyhmedalidlistOrBuilder> 
        getHyhmedalidlistOrBuilderList() {
      // The same list object, seen through its OrBuilder interface.
      return hyhmedalidlist_;
    }
    /**
     * <code>repeated .hyhmedalidlist hyhmedalidlist = 17;</code>
     */
    public int getHyhmedalidlistCount() {
      // Zero when field 17 was absent, since the default is an empty list.
      return hyhmedalidlist_.size();
    }
    /**
     * <code>repeated .hyhmedalidlist hyhmedalidlist = 17;</code>
     */
    public hyhmedalidlist getHyhmedalidlist(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
      return hyhmedalidlist_.get(index);
    }
    /**
     * <code>repeated .hyhmedalidlist hyhmedalidlist = 17;</code>
     */
    public hyhmedalidlistOrBuilder getHyhmedalidlistOrBuilder(
        int index) {
      return hyhmedalidlist_.get(index);
    }

    /**
     * As in the request, no field is required, so the first call always caches 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Same order-and-skip rule as the request. Strings and byte fields are skipped when empty. The
     * float is skipped when it equals 0F, which in Java also holds for -0.0F, so negative zero is
     * not written, while NaN is written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callSequence != 0) {
        output.writeUInt32(1, callSequence);
      }
      if (callVersion != 0) {
        output.writeUInt32(2, callVersion);
      }
      if (birthdaytime != 0) {
        output.writeFixed32(3, birthdaytime);
      }
      // Besides testing for emptiness, getBirthdayBytes caches the encoded form, so writeString
      // below can write it without encoding again.
      if (!getBirthdayBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, birthday);
      }
      if (nicknametime != 0) {
        output.writeFixed32(5, nicknametime);
      }
      if (!nickname.isEmpty()) {
        output.writeBytes(6, nickname);
      }
      if (facetime != 0) {
        output.writeFixed32(7, facetime);
      }
      if (!facegroupenname.isEmpty()) {
        output.writeBytes(8, facegroupenname);
      }
      // The long is compared with zero by bits, so a negative long, which is a value of 2^63 or
      // more, is still written.
      if (faceid != 0L) {
        output.writeUInt64(9, faceid);
      }
      if (hyhleveltime != 0) {
        output.writeFixed32(10, hyhleveltime);
      }
      if (hyhlevel != 0) {
        output.writeUInt32(11, hyhlevel);
      }
      if (hyhexptime != 0) {
        output.writeFixed32(12, hyhexptime);
      }
      if (hyhexp != 0) {
        output.writeUInt32(13, hyhexp);
      }
      if (hyhscoretime != 0) {
        output.writeFixed32(14, hyhscoretime);
      }
      if (hyhscore != 0F) {
        output.writeFloat(15, hyhscore);
      }
      if (hyhmedalidlisttime != 0) {
        output.writeFixed32(16, hyhmedalidlisttime);
      }
      // Each entry is written as its own length-delimited field 17, in list order; an empty list
      // writes nothing.
      for (int i = 0; i < hyhmedalidlist_.size(); i++) {
        output.writeMessage(17, hyhmedalidlist_.get(i));
      }
    }

    /**
     * Cached like the request's size. For example, a response holding only one entry whose sole
     * field is typeid = 3 has an inner size of 1 + 1 = 2, and 2 tag bytes (tag 138) + 1 length
     * byte + 2 give a total of 5.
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
      if (birthdaytime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, birthdaytime);
      }
      // Must use the same emptiness test as writeTo, so the computed size matches the bytes
      // written.
      if (!getBirthdayBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, birthday);
      }
      if (nicknametime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(5, nicknametime);
      }
      if (!nickname.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(6, nickname);
      }
      if (facetime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(7, facetime);
      }
      if (!facegroupenname.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(8, facegroupenname);
      }
      if (faceid != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(9, faceid);
      }
      if (hyhleveltime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(10, hyhleveltime);
      }
      if (hyhlevel != 0) {
        size += CodedOutputStream
          .computeUInt32Size(11, hyhlevel);
      }
      if (hyhexptime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(12, hyhexptime);
      }
      if (hyhexp != 0) {
        size += CodedOutputStream
          .computeUInt32Size(13, hyhexp);
      }
      if (hyhscoretime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(14, hyhscoretime);
      }
      if (hyhscore != 0F) {
        size += CodedOutputStream
          .computeFloatSize(15, hyhscore);
      }
      // Field 16 has a two-byte tag, so a nonzero value here adds 6 bytes, not 5.
      if (hyhmedalidlisttime != 0) {
        size += CodedOutputStream
          .computeFixed32Size(16, hyhmedalidlisttime);
      }
      // Each entry costs its two-byte tag, a varint length and the entry's own serialized size.
      for (int i = 0; i < hyhmedalidlist_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(17, hyhmedalidlist_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    public static queryMemberCommonInfoResponse parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryMemberCommonInfoResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryMemberCommonInfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryMemberCommonInfoResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryMemberCommonInfoResponse parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryMemberCommonInfoResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix and then one response; the library returns null if the stream is
     * already at its end.
     */
    public static queryMemberCommonInfoResponse parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static queryMemberCommonInfoResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static queryMemberCommonInfoResponse parseFrom(
        CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryMemberCommonInfoResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Every path hands back a fresh builder; none reuses an earlier one.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(queryMemberCommonInfoResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For a non-default instance the builder adopts this message's immutable list by reference
     * rather than copying it, as mergeFrom does when the builder's list is empty.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Attaches the new builder to a parent, so that the parent is told about changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code queryMemberCommonInfoResponse}
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        queryMemberCommonInfoResponseOrBuilder {
      /**
       * Shares the response message's accessor table.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                queryMemberCommonInfoResponse.class, Builder.class);
      }

      // Construct using HyhQueryMemberCommonInfoProto.queryMemberCommonInfoResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the list's field builder right away only when the library's alwaysUseFieldBuilders
       * flag is set. Otherwise the plain list field is used until getHyhmedalidlistFieldBuilder is
       * first called.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getHyhmedalidlistFieldBuilder();
        }
      }
      /**
       * Resets each scalar to the message defaults. How the list is reset depends on which of the
       * two list representations is currently in use.
       */
      public Builder clear() {
        super.clear();
        callSequence = 0;

        callVersion = 0;

        birthdaytime = 0;

        birthday = "";

        nicknametime = 0;

        nickname = ByteString.EMPTY;

        facetime = 0;

        facegroupenname = ByteString.EMPTY;

        faceid = 0L;

        hyhleveltime = 0;

        hyhlevel = 0;

        hyhexptime = 0;

        hyhexp = 0;

        hyhscoretime = 0;

        hyhscore = 0F;

        hyhmedalidlisttime = 0;

        if (hyhmedalidlistBuilder_ == null) {
          hyhmedalidlist_ = java.util.Collections.emptyList();
          // Clearing the ownership bit means the builder no longer owns a mutable list, so the
          // next change copies the list first.
          bitField0_ = (bitField0_ & ~0x00010000);
        } else {
          // Once a field builder exists, the list lives there and is cleared there.
          hyhmedalidlistBuilder_.clear();
        }
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return HyhQueryMemberCommonInfoProto.internal_static_queryMemberCommonInfoResponse_descriptor;
      }

      public queryMemberCommonInfoResponse getDefaultInstanceForType() {
        return queryMemberCommonInfoResponse.getDefaultInstance();
      }

      /**
       * isInitialized always holds for this type, so build never throws.
       */
      public queryMemberCommonInfoResponse build() {
        queryMemberCommonInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Scalars, the birthday object reference and the byte strings are copied by reference or
       * value. The list needs care, because the message and the builder may end up sharing it.
       */
      public queryMemberCommonInfoResponse buildPartial() {
        queryMemberCommonInfoResponse result = new queryMemberCommonInfoResponse(this);
        int from_bitField0_ = bitField0_;
        result.callSequence = callSequence;
        result.callVersion = callVersion;
        result.birthdaytime = birthdaytime;
        result.birthday = birthday;
        result.nicknametime = nicknametime;
        result.nickname = nickname;
        result.facetime = facetime;
        result.facegroupenname = facegroupenname;
        result.faceid = faceid;
        result.hyhleveltime = hyhleveltime;
        result.hyhlevel = hyhlevel;
        result.hyhexptime = hyhexptime;
        result.hyhexp = hyhexp;
        result.hyhscoretime = hyhscoretime;
        result.hyhscore = hyhscore;
        result.hyhmedalidlisttime = hyhmedalidlisttime;
        if (hyhmedalidlistBuilder_ == null) {
          // The bit is set only while this builder owns a mutable ArrayList. Wrapping that list
          // and clearing the bit shares it with the new message, and any later add in the builder
          // copies it first, so the built message never changes.
          if (((bitField0_ & 0x00010000) == 0x00010000)) {
            hyhmedalidlist_ = java.util.Collections.unmodifiableList(hyhmedalidlist_);
            bitField0_ = (bitField0_ & ~0x00010000);
          }
          // Without the bit the list is already immutable, either the shared empty list or one
          // adopted from another message, so it is passed on as it is.
          result.hyhmedalidlist_ = hyhmedalidlist_;
        } else {
          // The field builder produces the list for the message from its current entries.
          result.hyhmedalidlist_ = hyhmedalidlistBuilder_.build();
        }
        // The message's own bit field is reset to 0.
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      /**
       * Same dispatch as the request: the typed merge for this type, otherwise the library's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof queryMemberCommonInfoResponse) {
          return mergeFrom((queryMemberCommonInfoResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars, strings and byte fields follow the proto3 rule: set values in other overwrite,
       * defaults are ignored. List entries from other are appended after this builder's entries.
       */
      public Builder mergeFrom(queryMemberCommonInfoResponse other) {
        if (other == queryMemberCommonInfoResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getBirthdaytime() != 0) {
          setBirthdaytime(other.getBirthdaytime());
        }
        // getBirthday may convert and cache a String inside other. The raw reference is then
        // copied, whether it is a String or a ByteString.
        if (!other.getBirthday().isEmpty()) {
          birthday = other.birthday;
          onChanged();
        }
        if (other.getNicknametime() != 0) {
          setNicknametime(other.getNicknametime());
        }
        if (other.getNickname() != ByteString.EMPTY) {
          setNickname(other.getNickname());
        }
        if (other.getFacetime() != 0) {
          setFacetime(other.getFacetime());
        }
        if (other.getFacegroupenname() != ByteString.EMPTY) {
          setFacegroupenname(other.getFacegroupenname());
        }
        if (other.getFaceid() != 0L) {
          setFaceid(other.getFaceid());
        }
        if (other.getHyhleveltime() != 0) {
          setHyhleveltime(other.getHyhleveltime());
        }
        if (other.getHyhlevel() != 0) {
          setHyhlevel(other.getHyhlevel());
        }
        if (other.getHyhexptime() != 0) {
          setHyhexptime(other.getHyhexptime());
        }
        if (other.getHyhexp() != 0) {
          setHyhexp(other.getHyhexp());
        }
        if (other.getHyhscoretime() != 0) {
          setHyhscoretime(other.getHyhscoretime());
        }
        if (other.getHyhscore() != 0F) {
          setHyhscore(other.getHyhscore());
        }
        if (other.getHyhmedalidlisttime() != 0) {
          setHyhmedalidlisttime(other.getHyhmedalidlisttime());
        }
        // Without a field builder the list is merged directly. If other has no entries, neither
        // this branch nor the field-builder branch changes anything.
        if (hyhmedalidlistBuilder_ == null) {
          if (!other.hyhmedalidlist_.isEmpty()) {
            if (hyhmedalidlist_.isEmpty()) {
              // When this list is empty, the builder adopts other's immutable list instead of
              // copying it. The ownership bit is cleared, so a later add first copies it; for
              // example, after adopting 2 entries, adding a third copies those 2 into a new
              // ArrayList and then adds.
              hyhmedalidlist_ = other.hyhmedalidlist_;
              bitField0_ = (bitField0_ & ~0x00010000);
            } else {
              // Otherwise the builder makes sure it owns a mutable copy and appends other's
              // entries after its own.
              ensureHyhmedalidlistIsMutable();
              hyhmedalidlist_.addAll(other.hyhmedalidlist_);
            }
            onChanged();
          }
        } else {
          if (!other.hyhmedalidlist_.isEmpty()) {
            // An empty field builder is thrown away, and other's list is adopted just as in the
            // plain-list branch.
            if (hyhmedalidlistBuilder_.isEmpty()) {
              hyhmedalidlistBuilder_.dispose();
              hyhmedalidlistBuilder_ = null;
              hyhmedalidlist_ = other.hyhmedalidlist_;
              bitField0_ = (bitField0_ & ~0x00010000);
              // The field builder is recreated only when the library flag requires it; otherwise
              // the plain list stays in use.
              hyhmedalidlistBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getHyhmedalidlistFieldBuilder() : null;
            } else {
              // A non-empty field builder appends other's entries to its own.
              hyhmedalidlistBuilder_.addAllMessages(other.hyhmedalidlist_);
            }
          }
        }
        // onChanged runs whether or not any field was actually copied.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * As in the request builder, fields parsed before an error are merged in before the error is
       * rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        queryMemberCommonInfoResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (queryMemberCommonInfoResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x00010000 is set only while hyhmedalidlist_ is an ArrayList that this builder alone
       * owns and may change.
       */
      private int bitField0_;

      private int callSequence ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCallSequence(int value) {
        
        callSequence = value;
        onChanged();
        return this;
      }

      private int callVersion ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCallVersion(int value) {
        
        callVersion = value;
        onChanged();
        return this;
      }

      private int birthdaytime ;
      /**
       * <code>fixed32 birthdaytime = 3;</code>
       */
      public Builder setBirthdaytime(int value) {
        
        birthdaytime = value;
        onChanged();
        return this;
      }

      /**
       * Holds either a String or a ByteString, whichever reference mergeFrom copied; buildPartial
       * passes it to the message unchanged.
       */
      private Object birthday = "";

      private int nicknametime ;
      /**
       * <code>fixed32 nicknametime = 5;</code>
       */
      public Builder setNicknametime(int value) {
        
        nicknametime = value;
        onChanged();
        return this;
      }

      /**
       * Defaults to EMPTY, which means the field is not written.
       */
      private ByteString nickname = ByteString.EMPTY;
      /**
       * <code>bytes nickname = 6;</code>
       */
      public Builder setNickname(ByteString value) {
        // Null is rejected with NullPointerException, while an empty ByteString is accepted and
        // behaves like the default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        nickname = value;
        onChanged();
        return this;
      }

      private int facetime ;
      /**
       * <code>fixed32 facetime = 7;</code>
       */
      public Builder setFacetime(int value) {
        
        facetime = value;
        onChanged();
        return this;
      }

      private ByteString facegroupenname = ByteString.EMPTY;
      /**
       * <code>bytes facegroupenname = 8;</code>
       */
      public Builder setFacegroupenname(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        facegroupenname = value;
        onChanged();
        return this;
      }

      /**
       * Any long is accepted; negative values stand for unsigned values of 2^63 and more on the
       * wire.
       */
      private long faceid ;
      /**
       * <code>uint64 faceid = 9;</code>
       */
      public Builder setFaceid(long value) {
        
        faceid = value;
        onChanged();
        return this;
      }

      private int hyhleveltime ;
      /**
       * <code>fixed32 hyhleveltime = 10;</code>
       */
      public Builder setHyhleveltime(int value) {
        
        hyhleveltime = value;
        onChanged();
        return this;
      }

      private int hyhlevel ;
      /**
       * <code>uint32 hyhlevel = 11;</code>
       */
      public Builder setHyhlevel(int value) {
        
        hyhlevel = value;
        onChanged();
        return this;
      }

      private int hyhexptime ;
      /**
       * <code>fixed32 hyhexptime = 12;</code>
       */
      public Builder setHyhexptime(int value) {
        
        hyhexptime = value;
        onChanged();
        return this;
      }

      private int hyhexp ;
      /**
       * <code>uint32 hyhexp = 13;</code>
       */
      public Builder setHyhexp(int value) {
        
        hyhexp = value;
        onChanged();
        return this;
      }

      private int hyhscoretime ;
      /**
       * <code>fixed32 hyhscoretime = 14;</code>
       */
      public Builder setHyhscoretime(int value) {
        
        hyhscoretime = value;
        onChanged();
        return this;
      }

      /**
       * Any float is accepted, including NaN. Zero and negative zero both leave the field
       * unwritten.
       */
      private float hyhscore ;
      /**
       * <code>float hyhscore = 15;</code>
       */
      public Builder setHyhscore(float value) {
        
        hyhscore = value;
        onChanged();
        return this;
      }

      private int hyhmedalidlisttime ;
      /**
       * <code>fixed32 hyhmedalidlisttime = 16;</code>
       */
      public Builder setHyhmedalidlisttime(int value) {
        
        hyhmedalidlisttime = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list and is never changed in place until
       * ensureHyhmedalidlistIsMutable copies it.
       */
      private java.util.List<hyhmedalidlist> hyhmedalidlist_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the first change copies the current entries into a new ArrayList and sets
       * the ownership bit, and later changes reuse that list. This keeps a list adopted from
       * another message, or already handed to a built message, from being modified.
       */
      private void ensureHyhmedalidlistIsMutable() {
        if (!((bitField0_ & 0x00010000) == 0x00010000)) {
          hyhmedalidlist_ = new java.util.ArrayList<hyhmedalidlist>(hyhmedalidlist_);
          bitField0_ |= 0x00010000;
         }
      }

      /**
       * Once created, this field builder becomes the only holder of the builder's entries.
       */
      private RepeatedFieldBuilder<
          hyhmedalidlist, com.belvazo.hyh.proto.user.Builder, hyhmedalidlistOrBuilder> hyhmedalidlistBuilder_;

      /**
       * Created lazily. It is seeded with the current list, a flag saying whether that list is
       * already owned and mutable, the parent used for change notices, and the builder's clean
       * state.
       */
      private RepeatedFieldBuilder<
          hyhmedalidlist, com.belvazo.hyh.proto.user.Builder, hyhmedalidlistOrBuilder> 
          getHyhmedalidlistFieldBuilder() {
        if (hyhmedalidlistBuilder_ == null) {
          hyhmedalidlistBuilder_ = new RepeatedFieldBuilder<
              hyhmedalidlist, com.belvazo.hyh.proto.user.Builder, hyhmedalidlistOrBuilder>(
                  hyhmedalidlist_,
                  ((bitField0_ & 0x00010000) == 0x00010000),
                  getParentForChildren(),
                  isClean());
          // Nulling the plain list hands ownership to the field builder, so from here on every
          // list operation has to go through hyhmedalidlistBuilder_.
          hyhmedalidlist_ = null;
        }
        return hyhmedalidlistBuilder_;
      }
      /**
       * As in the request, unknown fields passed in are ignored.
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

    /**
     * A shared all-default response whose list is the immutable empty list. The typed mergeFrom
     * compares against it by identity.
     */
    private static final queryMemberCommonInfoResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new queryMemberCommonInfoResponse();
    }

    public static queryMemberCommonInfoResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * A single shared parser for responses. Each call builds a new message through the parsing
     * constructor.
     */
    private static final Parser<queryMemberCommonInfoResponse>
        PARSER = new AbstractParser<queryMemberCommonInfoResponse>() {
      public queryMemberCommonInfoResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // The parsing constructor wraps parse errors in a RuntimeException; unwrap them here.
        try {
          return new queryMemberCommonInfoResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Only a wrapped InvalidProtocolBufferException is unwrapped; other runtime errors pass
          // through unchanged.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    /**
     * Exposes the response parser to callers that need a Parser object.
     */
    public static Parser<queryMemberCommonInfoResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<queryMemberCommonInfoResponse> getParserForType() {
      return PARSER;
    }

    public queryMemberCommonInfoResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker interface with no methods of its own. The response's OrBuilder list getters return
   * entries typed as this interface.
   */
  public interface hyhmedalidlistOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code hyhmedalidlist}
   */
  public  static final class hyhmedalidlist extends
      GeneratedMessage implements
      hyhmedalidlistOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use hyhmedalidlist.newBuilder() to construct.
    private hyhmedalidlist(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Byte fields start as EMPTY and numeric fields as zero. Field 17 entries that lack a field
     * keep these values.
     */
    private hyhmedalidlist() {
      typeenname = ByteString.EMPTY;
      startdate = 0;
      enddate = 0;
      typeid = 0;
      typecnname = ByteString.EMPTY;
    }
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags like the other parsing constructors: 10 = 1*8+2 bytes, 21 = 2*8+5 fixed32, 29 =
     * 3*8+5 fixed32, 32 = 4*8+0 varint, 42 = 5*8+2 bytes. Tag 29 also appears in the response, but
     * each constructor interprets tags only for its own type.
     */
    private hyhmedalidlist(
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
            // Raw bytes, read with no UTF-8 check.
            case 10: {

              typeenname = input.readBytes();
              break;
            }
            // startdate and enddate are read independently as four-byte unsigned values stored in
            // ints.
            case 21: {

              startdate = input.readFixed32();
              break;
            }
            case 29: {

              enddate = input.readFixed32();
              break;
            }
            // Unsigned varint in an int; values above 2147483647 read back as negative.
            case 32: {

              typeid = input.readUInt32();
              break;
            }
            case 42: {

              typecnname = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return HyhQueryMemberCommonInfoProto.internal_static_hyhmedalidlist_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhQueryMemberCommonInfoProto.internal_static_hyhmedalidlist_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              hyhmedalidlist.class, Builder.class);
    }

    /**
     * Field number constants follow the tag rule: field n's tag is n*8 plus its wire type.
     */
    public static final int TYPEENNAME_FIELD_NUMBER = 1;
    private ByteString typeenname;
    /**
     * <code>bytes typeenname = 1;</code>
     */
    public ByteString getTypeenname() {
      return typeenname;
    }

    public static final int STARTDATE_FIELD_NUMBER = 2;
    /**
     * Four-byte unsigned value; zero means unset and is not written.
     */
    private int startdate;
    /**
     * <code>fixed32 startdate = 2;</code>
     */
    public int getStartdate() {
      return startdate;
    }

    public static final int ENDDATE_FIELD_NUMBER = 3;
    private int enddate;
    /**
     * <code>fixed32 enddate = 3;</code>
     */
    public int getEnddate() {
      return enddate;
    }

    public static final int TYPEID_FIELD_NUMBER = 4;
    private int typeid;
    /**
     * <code>uint32 typeid = 4;</code>
     */
    public int getTypeid() {
      return typeid;
    }

    public static final int TYPECNNAME_FIELD_NUMBER = 5;
    private ByteString typecnname;
    /**
     * <code>bytes typecnname = 5;</code>
     */
    public ByteString getTypecnname() {
      return typecnname;
    }

    /**
     * No required fields, so the first call always caches 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in number order and skips empty byte strings and zero numbers. An entry
     * with every field at its default serializes to zero bytes, yet inside a response it still
     * takes a tag and a length byte.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!typeenname.isEmpty()) {
        output.writeBytes(1, typeenname);
      }
      if (startdate != 0) {
        output.writeFixed32(2, startdate);
      }
      if (enddate != 0) {
        output.writeFixed32(3, enddate);
      }
      if (typeid != 0) {
        output.writeUInt32(4, typeid);
      }
      if (!typecnname.isEmpty()) {
        output.writeBytes(5, typecnname);
      }
    }

    /**
     * Cached after the first call. For example, typeenname with 3 bytes and typeid = 2 give (1 tag
     * + 1 length + 3) + (1 tag + 1 value) = 7.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!typeenname.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(1, typeenname);
      }
      if (startdate != 0) {
        size += CodedOutputStream
          .computeFixed32Size(2, startdate);
      }
      if (enddate != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, enddate);
      }
      if (typeid != 0) {
        size += CodedOutputStream
          .computeUInt32Size(4, typeid);
      }
      if (!typecnname.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, typecnname);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * All parse overloads go through PARSER.
     */
    public static hyhmedalidlist parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hyhmedalidlist parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hyhmedalidlist parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static hyhmedalidlist parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static hyhmedalidlist parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static hyhmedalidlist parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix, then one record; the library returns null if the stream is already at
     * its end.
     */
    public static hyhmedalidlist parseDelimitedFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static hyhmedalidlist parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static hyhmedalidlist parseFrom(
        CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static hyhmedalidlist parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(hyhmedalidlist prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a bare builder; any other instance is copied field by field
     * through mergeFrom.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code hyhmedalidlist}
     */
    public  static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        hyhmedalidlistOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhQueryMemberCommonInfoProto.internal_static_hyhmedalidlist_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                hyhmedalidlist.class, Builder.class);
      }

      // Construct using HyhQueryMemberCommonInfoProto.hyhmedalidlist.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The body is empty because this type has no message-typed fields.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all five fields to the defaults set by the message's no-argument constructor.
       */
      public Builder clear() {
        super.clear();
        typeenname = ByteString.EMPTY;

        startdate = 0;

        enddate = 0;

        typeid = 0;

        typecnname = ByteString.EMPTY;

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return HyhQueryMemberCommonInfoProto.internal_static_hyhmedalidlist_descriptor;
      }

      public hyhmedalidlist getDefaultInstanceForType() {
        return hyhmedalidlist.getDefaultInstance();
      }

      /**
       * isInitialized always holds for this type, so build never throws.
       */
      public hyhmedalidlist build() {
        hyhmedalidlist result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all five fields into a new message. ByteString values are passed by reference.
       */
      public hyhmedalidlist buildPartial() {
        hyhmedalidlist result = new hyhmedalidlist(this);
        result.typeenname = typeenname;
        result.startdate = startdate;
        result.enddate = enddate;
        result.typeid = typeid;
        result.typecnname = typecnname;
        onBuilt();
        return result;
      }

      /**
       * The typed merge for this type; any other message goes to the library's reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof hyhmedalidlist) {
          return mergeFrom((hyhmedalidlist)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Nonzero numbers in other overwrite this builder's values, and zeros leave them unchanged,
       * the same rule as the other typed merges.
       */
      public Builder mergeFrom(hyhmedalidlist other) {
        if (other == hyhmedalidlist.getDefaultInstance()) return this;
        if (other.getTypeenname() != ByteString.EMPTY) {
          setTypeenname(other.getTypeenname());
        }
        if (other.getStartdate() != 0) {
          setStartdate(other.getStartdate());
        }
        if (other.getEnddate() != 0) {
          setEnddate(other.getEnddate());
        }
        if (other.getTypeid() != 0) {
          setTypeid(other.getTypeid());
        }
        if (other.getTypecnname() != ByteString.EMPTY) {
          setTypecnname(other.getTypecnname());
        }
        // onChanged runs even when nothing was copied.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Fields parsed before an error are merged in before the error is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        hyhmedalidlist parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (hyhmedalidlist) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Defaults to EMPTY; an empty value is not written.
       */
      private ByteString typeenname = ByteString.EMPTY;
      /**
       * <code>bytes typeenname = 1;</code>
       */
      public Builder setTypeenname(ByteString value) {
        // Null is rejected with NullPointerException.
        if (value == null) {
    throw new NullPointerException();
  }
  
        typeenname = value;
        onChanged();
        return this;
      }

      /**
       * Any int is accepted, and the bits are written unchanged as four bytes.
       */
      private int startdate ;
      /**
       * <code>fixed32 startdate = 2;</code>
       */
      public Builder setStartdate(int value) {
        
        startdate = value;
        onChanged();
        return this;
      }

      private int enddate ;
      /**
       * <code>fixed32 enddate = 3;</code>
       */
      public Builder setEnddate(int value) {
        
        enddate = value;
        onChanged();
        return this;
      }

      /**
       * Any int is accepted; negative values are written as ten-byte varints, like any negative
       * int in an unsigned 32-bit field.
       */
      private int typeid ;
      /**
       * <code>uint32 typeid = 4;</code>
       */
      public Builder setTypeid(int value) {
        
        typeid = value;
        onChanged();
        return this;
      }

      private ByteString typecnname = ByteString.EMPTY;
      /**
       * <code>bytes typecnname = 5;</code>
       */
      public Builder setTypecnname(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        typecnname = value;
        onChanged();
        return this;
      }
      /**
       * As in the other builders, unknown fields passed in are dropped.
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

    /**
     * The shared all-default record used by newBuilder and by the identity check in mergeFrom.
     */
    private static final hyhmedalidlist DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new hyhmedalidlist();
    }

    public static hyhmedalidlist getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The response's parsing constructor uses this parser, through parser(), for every field-17
     * entry.
     */
    private static final Parser<hyhmedalidlist>
        PARSER = new AbstractParser<hyhmedalidlist>() {
      public hyhmedalidlist parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // The parsing constructor wraps parse errors in a RuntimeException; unwrap them here.
        try {
          return new hyhmedalidlist(input, extensionRegistry);
        } catch (RuntimeException e) {
          // Only a wrapped InvalidProtocolBufferException is unwrapped; other runtime errors are
          // rethrown as they are.
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    /**
     * Called by the response's parsing constructor when it reads each nested entry.
     */
    public static Parser<hyhmedalidlist> parser() {
      return PARSER;
    }

    @Override
    public Parser<hyhmedalidlist> getParserForType() {
      return PARSER;
    }

    public hyhmedalidlist getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
}
