/*
 * Defines two proto3 messages, a request and a response, each with field getters, a mutable
 * Builder, wire-format parsing and serialization, plus the static descriptor tables that back
 * their reflection. Input bytes enter through the static parseFrom overloads, which all go through
 * each class's PARSER into a private constructor that reads tags from a CodedInputStream. Output
 * comes from writeTo and getSerializedSize, which emit only fields whose values differ from the
 * proto3 default. Builders gather values and copy them into a new immutable message in
 * buildPartial. The outer class's static block fills the descriptor fields that getDescriptor and
 * internalGetFieldAccessorTable read, and unknown fields are skipped on parse and never kept.
 */
package com.belvazo.hyh.proto.act;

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
 * Holder class whose static fields carry the file descriptor, the two message descriptors and
 * their accessor tables, all assigned once in the static block at the end.
 */
public final class HyhActProto {

  /**
   * Declares no accessors of its own, so code typed against this interface sees only the
   * MessageOrBuilder methods; the getters live on the message and builder classes.
   */
  public interface actRequestOrBuilder extends MessageOrBuilder {
  }

  /**
   * Immutable request message with three unsigned 32-bit integer fields and one UTF-8 string
   * field; instances come from a Builder, from PARSER, or as the shared DEFAULT_INSTANCE.
   */
  public static final class actRequest extends GeneratedMessage implements actRequestOrBuilder {
    // Use actRequest.newBuilder() to construct.
    private actRequest(GeneratedMessage.Builder<?> builder) {
      // Passes the builder to the base class only; buildPartial assigns the four field values
      // right after this constructor returns.
      super(builder);
    }
    /**
     * Proto3 defaults: zero for the integers and the empty string for the code; used by
     * DEFAULT_INSTANCE and as the starting state of the parsing constructor.
     */
    private actRequest() {
      callSequence_ = 0;
      callVersion_ = 0;
      activecode_ = "";
      operatetype_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always returns the empty set, so any field skipped during parsing is neither reported here
      // nor written back out by writeTo.
      return UnknownFieldSet.getDefaultInstance();
    }
    private actRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Sets the defaults first, so a field missing from the input keeps its proto3 default rather
      // than an uninitialised value.
      this();
      boolean done = false;
      try {
        while (!done) {
          // A tag is the field number shifted left three bits, OR the wire type; readTag returns 0
          // at the end of the input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // skipField discards an unrecognised field's value and returns false only on an
              // end-group tag, which also stops the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0. readUInt32 puts the raw 32
            // bits into an int, so values above 2147483647 read back as negative numbers. If a
            // field appears twice, the later value overwrites the earlier one.
            case 8: {

              callSequence_ = input.readUInt32();
              break;
            }
            // Tag 16 is field 2 as a varint: 2 << 3 | 0.
            case 16: {

              callVersion_ = input.readUInt32();
              break;
            }
            // Tag 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2.
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8.
            case 26: {
              String s = input.readStringRequireUtf8();

              activecode_ = s;
              break;
            }
            // Tag 32 is field 4 as a varint: 4 << 3 | 0.
            case 32: {

              operatetype_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The constructor cannot throw checked exceptions, so the error is wrapped; PARSER unwraps
        // it. setUnfinishedMessage attaches this half-filled object so callers can see the fields
        // read before the failure.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Other I/O failures become an InvalidProtocolBufferException with the same message, so
        // PARSER always finds that type as the cause and can unwrap it.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on both success and failure, after the last field has been read.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reading this static field forces the outer class's static block to run, which is what
      // assigns it.
      return HyhActProto.requestDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors for this type on first call, using the field-name list
      // given in the outer static block; later calls reuse the bound table.
      return HyhActProto.requestFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              actRequest.class, Builder.class);
    }
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public int getCALLSEQUENCE() {
      return callSequence_;
    }
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public int getCALLVERSION() {
      return callVersion_;
    }
    public static final int ACTIVECODE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the two getters convert on demand and cache the
     * converted form here, and volatile makes that swap visible to other threads.
     */
    private volatile Object activecode_;
    /**
     * If the field holds bytes, decodes them as UTF-8 once and caches the String so later calls
     * skip the decode.
     */
    public String getActivecode() {
      Object ref = activecode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        activecode_ = s;
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 once and caches the ByteString; writeTo and getSerializedSize call
     * this, so after the first serialization the field holds bytes.
     */
    public ByteString
        getActivecodeBytes() {
      Object ref = activecode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        activecode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OPERATETYPE_FIELD_NUMBER = 4;
    private int operatetype_;
    public int getOperatetype() {
      return operatetype_;
    }

    /**
     * -1 means not yet checked, 1 true, 0 false; this message has no required fields, so the first
     * call sets it to 1.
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 fields have no presence, so a zero value is simply not written; a message with
      // every field at its default serializes to zero bytes. Fields are written in ascending
      // field-number order.
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      // The emptiness check goes through the bytes form; writeString accepts the field whether it
      // currently holds a String or a ByteString.
      if (!getActivecodeBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, activecode_);
      }
      if (operatetype_ != 0) {
        output.writeUInt32(4, operatetype_);
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize comes from the base class and is -1 until the first call; caching is valid
      // because the message cannot change after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Same skip-on-default rule as writeTo, so the size matches the bytes written. Example:
      // callSequence_ 5 costs 2 bytes (one tag byte, one varint byte), and activecode "abc" costs
      // 5 (tag, length 3, three bytes).
      if (callSequence_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, callSequence_);
      }
      if (callVersion_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, callVersion_);
      }
      if (!getActivecodeBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, activecode_);
      }
      if (operatetype_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(4, operatetype_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload hands off to PARSER and throws InvalidProtocolBufferException on
     * malformed input; the registry argument is accepted but this message declares no extensions.
     */
    public static actRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static actRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static actRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static actRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static actRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static actRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream; returns null when the stream is already at its end.
     */
    public static actRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static actRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static actRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static actRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance's toBuilder takes the identity branch below, so this yields a fresh
      // Builder with no merge work.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(actRequest prototype) {
      // Copies only the prototype's non-default fields into a fresh builder, following
      // mergeRequest's rules.
      return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Identity check against the shared default avoids a merge that would copy nothing.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeRequest(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder changes, for use when the
      // builder is nested inside another.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of actRequest; its fields mirror the message's, and each setter calls
     * onChanged and returns this for chaining.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements actRequestOrBuilder {

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhActProto.requestFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                actRequest.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // This type has no message-typed fields, so there are no nested field builders to create
        // here.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets base-class state first, then each field to the same defaults the message's no-arg
        // constructor uses.
        super.clear();
        callSequence_ = 0;

        callVersion_ = 0;

        activecode_ = "";

        operatetype_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return HyhActProto.requestDescriptor;
      }

      @Override
      public actRequest getDefaultInstanceForType() {
        return actRequest.getDefaultInstance();
      }

      @Override
      public actRequest build() {
        // isInitialized always returns true for this type, so the exception branch is never taken
        // and build behaves like buildPartial.
        actRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public actRequest buildPartial() {
        // Ints are copied by value and the code is an immutable String or ByteString, so changing
        // the builder afterwards does not alter the built message.
        actRequest result = new actRequest(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.activecode_ = activecode_;
        result.operatetype_ = operatetype_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Any other Message type falls back to the base class's descriptor-driven merge.
        if (other instanceof actRequest) {
          return mergeRequest((actRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-default fields of other overwrite this builder, so a merge cannot reset a value
       * to zero or empty. Example: builder holds sequence 3 and version 0; other holds sequence 0
       * and version 2; the result has sequence 3 and version 2.
       */
      public Builder mergeRequest(actRequest other) {
        if (other == actRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (!other.getActivecode().isEmpty()) {
          // The builder's field accepts either String or ByteString, so the object is copied as it
          // stands without another conversion.
          activecode_ = other.activecode_;
          onChanged();
        }
        if (other.getOperatetype() != 0) {
          setOperatetype(other.getOperatetype());
        }
        // Called whether or not any field was copied.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails midway, the finally block still merges the partly read message before
        // the exception leaves, so fields read before the error stay in this builder.
        actRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (actRequest) e.getUnfinishedMessage();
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
       * Any int is accepted; a negative value is written as the unsigned reading of its 32 bits,
       * so -1 goes out as 4294967295 in five varint bytes.
       */
      public Builder setCallSequence(int value) {

        callSequence_ = value;
        onChanged();
        return this;
      }

      private int callVersion_ ;
      public Builder setCallVersion(int value) {

        callVersion_ = value;
        onChanged();
        return this;
      }

      private Object activecode_ = "";

      /**
       * Null is rejected; an empty string is allowed but equals the default and is therefore not
       * serialized.
       */
      public Builder setActivecode(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        activecode_ = value;
        onChanged();
        return this;
      }

      private int operatetype_ ;
      public Builder setOperatetype(int value) {

        operatetype_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the argument and stores nothing, matching the message's getUnknownFields, which
       * always reports an empty set.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared immutable instance with every field at its default; the identity checks in toBuilder
     * and mergeRequest compare against it.
     */
    private static final actRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new actRequest();
    }

    public static actRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<actRequest>
        PARSER = new AbstractParser<actRequest>() {
      @Override
      public actRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // The parsing constructor both reads and returns the message; partial means
          // isInitialized is not checked here, whereas the parseFrom overloads check it.
          return new actRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          // Runtime exceptions with any other cause pass through unchanged.
          throw e;
        }
      }
    };

    /**
     * Static access to the same parser instance that getParserForType returns.
     */
    public static Parser<actRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<actRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public actRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface actResponseOrBuilder extends MessageOrBuilder {
  }

  /**
   * Immutable response message: the same first three fields as the request, then an unsigned
   * status, a boolean flag, raw alert bytes and an unsigned time value.
   */
  public static final class actResponse extends GeneratedMessage implements actResponseOrBuilder {
    // Use actResponse.newBuilder() to construct.
    private actResponse(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults again follow proto3: zero, false, the empty string and empty bytes.
     */
    private actResponse() {
      callSequence_ = 0;
      callVersion_ = 0;
      activecode_ = "";
      activestatus_ = 0;
      isalert_ = false;
      alertmsg_ = ByteString.EMPTY;
      validtime_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // As in the request, skipped fields are dropped rather than kept.
      return UnknownFieldSet.getDefaultInstance();
    }
    private actResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Same decode loop as the request with three more tags; missing fields keep the defaults set
      // by this().
      this();
      boolean done = false;
      try {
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

              callSequence_ = input.readUInt32();
              break;
            }
            case 16: {

              callVersion_ = input.readUInt32();
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              activecode_ = s;
              break;
            }
            case 32: {

              activestatus_ = input.readUInt32();
              break;
            }
            // Tag 40 is field 5 as a varint: 5 << 3 | 0; readBool treats any non-zero varint as
            // true.
            case 40: {

              isalert_ = input.readBool();
              break;
            }
            // Tag 50 is field 6, length-delimited: 6 << 3 | 2. readBytes keeps the raw bytes with
            // no UTF-8 check, unlike field 3.
            case 50: {

              alertmsg_ = input.readBytes();
              break;
            }
            // Tag 56 is field 7 as a varint: 7 << 3 | 0.
            case 56: {

              validtime_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Wrapped for the same reason as in the request's constructor; PARSER unwraps it.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return HyhActProto.responseDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Uses the response's own accessor table, bound on first call and reused afterwards.
      return HyhActProto.responseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              actResponse.class, Builder.class);
    }
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public int getCALLSEQUENCE() {
      return callSequence_;
    }
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public int getCALLVERSION() {
      return callVersion_;
    }
    public static final int ACTIVECODE_FIELD_NUMBER = 3;
    /**
     * Same lazy String/ByteString caching as the request's code field.
     */
    private volatile Object activecode_;
    public String getActivecode() {
      Object ref = activecode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        activecode_ = s;
        return s;
      }
    }
    public ByteString
        getActivecodeBytes() {
      Object ref = activecode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        activecode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ACTIVESTATUS_FIELD_NUMBER = 4;
    private int activestatus_;
    public int getActivestatus() {
      return activestatus_;
    }

    public static final int ISALERT_FIELD_NUMBER = 5;
    private boolean isalert_;
    public boolean getIsalert() {
      return isalert_;
    }

    public static final int ALERTMSG_FIELD_NUMBER = 6;
    /**
     * Kept as raw bytes; no text decoding is applied on read or write.
     */
    private ByteString alertmsg_;
    public ByteString getAlertmsg() {
      return alertmsg_;
    }

    public static final int VALIDTIME_FIELD_NUMBER = 7;
    private int validtime_;
    public int getValidtime() {
      return validtime_;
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields 1 to 7 are written in order, each skipped at its default.
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (!getActivecodeBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, activecode_);
      }
      if (activestatus_ != 0) {
        output.writeUInt32(4, activestatus_);
      }
      // Only true is written; false is the default and takes no bytes.
      if (isalert_ != false) {
        output.writeBool(5, isalert_);
      }
      // Empty bytes are the default and are omitted.
      if (!alertmsg_.isEmpty()) {
        output.writeBytes(6, alertmsg_);
      }
      if (validtime_ != 0) {
        output.writeUInt32(7, validtime_);
      }
    }

    @Override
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
      if (!getActivecodeBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, activecode_);
      }
      if (activestatus_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(4, activestatus_);
      }
      // A true flag costs 2 bytes: one tag byte and one value byte.
      if (isalert_ != false) {
        size += CodedOutputStream
          .computeBoolSize(5, isalert_);
      }
      if (!alertmsg_.isEmpty()) {
        // Example: a 4-byte alert message costs 6 bytes — one tag byte, one length byte, four data
        // bytes.
        size += CodedOutputStream
          .computeBytesSize(6, alertmsg_);
      }
      if (validtime_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(7, validtime_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static actResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static actResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static actResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static actResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static actResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static actResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static actResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static actResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static actResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static actResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Fresh builder with the prototype's non-default fields copied in by mergeResponse.
     */
    public static Builder newBuilder(actResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeResponse(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of actResponse; setters return this and notify any parent through
     * onChanged.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements actResponseOrBuilder {

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhActProto.responseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                actResponse.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets each field to the same defaults as the message's no-arg constructor.
        super.clear();
        callSequence_ = 0;

        callVersion_ = 0;

        activecode_ = "";

        activestatus_ = 0;

        isalert_ = false;

        alertmsg_ = ByteString.EMPTY;

        validtime_ = 0;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return HyhActProto.responseDescriptor;
      }

      @Override
      public actResponse getDefaultInstanceForType() {
        return actResponse.getDefaultInstance();
      }

      @Override
      public actResponse build() {
        actResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public actResponse buildPartial() {
        // Copies all seven values; ByteString and String are immutable, so the new message shares
        // them with the builder.
        actResponse result = new actResponse(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.activecode_ = activecode_;
        result.activestatus_ = activestatus_;
        result.isalert_ = isalert_;
        result.alertmsg_ = alertmsg_;
        result.validtime_ = validtime_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof actResponse) {
          return mergeResponse((actResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Same rule as the request merge: non-default values overwrite, defaults never do, so a flag
       * already true cannot be cleared this way.
       */
      public Builder mergeResponse(actResponse other) {
        if (other == actResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (!other.getActivecode().isEmpty()) {
          // This builder declares no setter for the code, so merging copies the field object
          // directly.
          activecode_ = other.activecode_;
          onChanged();
        }
        if (other.getActivestatus() != 0) {
          setActivestatus(other.getActivestatus());
        }
        if (other.getIsalert() != false) {
          setIsalert(other.getIsalert());
        }
        if (other.getAlertmsg() != ByteString.EMPTY) {
          setAlertmsg(other.getAlertmsg());
        }
        if (other.getValidtime() != 0) {
          setValidtime(other.getValidtime());
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // As for the request, fields decoded before a parse error are merged in before the
        // exception propagates.
        actResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (actResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeResponse(parsedMessage);
          }
        }
        return this;
      }

      private int callSequence_ ;
      public Builder setCallSequence(int value) {

        callSequence_ = value;
        onChanged();
        return this;
      }

      private int callVersion_ ;
      public Builder setCallVersion(int value) {

        callVersion_ = value;
        onChanged();
        return this;
      }

      private Object activecode_ = "";

      private int activestatus_ ;
      /**
       * No range check; the value is stored as given and written as an unsigned varint.
       */
      public Builder setActivestatus(int value) {

        activestatus_ = value;
        onChanged();
        return this;
      }

      private boolean isalert_ ;
      public Builder setIsalert(boolean value) {

        isalert_ = value;
        onChanged();
        return this;
      }

      private ByteString alertmsg_ = ByteString.EMPTY;
      /**
       * Null is rejected; ByteString.EMPTY is allowed and is treated as unset when serializing.
       */
      public Builder setAlertmsg(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }

        alertmsg_ = value;
        onChanged();
        return this;
      }

      private int validtime_ ;
      /**
       * Stored as given and written as an unsigned varint.
       */
      public Builder setValidtime(int value) {

        validtime_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Discards the argument; this type never keeps unknown fields.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared default instance, compared by identity in toBuilder and mergeResponse.
     */
    private static final actResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new actResponse();
    }

    public static actResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<actResponse>
        PARSER = new AbstractParser<actResponse>() {
      @Override
      public actResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // Parses through the private constructor; a protocol error comes back wrapped and is
          // unwrapped below.
          return new actResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps protocol errors in a RuntimeException
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<actResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<actResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public actResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * These four statics are assigned once in the static block below; the message classes read them
   * through getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    requestDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      requestFieldAccessorTable;
  private static Descriptors.Descriptor
    responseDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      responseFieldAccessorTable;

  /**
   * Returns the file descriptor assigned by the callback in the static block.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor stored as string literals; internalBuildGeneratedFileFrom turns
    // it into the FileDescriptor that the message descriptors come from.
    String[] descriptorData = {
      "\n\021HyhActProto.proto\"`\n\nactRequest\022\024\n\014CAL" +
      "LSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\022\n" +
      "\nactivecode\030\003 \001(\t\022\023\n\013operatetype\030\004 \001(\r\"" +
      "\230\001\n\013actResponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023" +
      "\n\013CALLVERSION\030\002 \001(\r\022\022\n\nactivecode\030\003 \001(\t" +
      "\022\024\n\factivestatus\030\004 \001(\r\022\017\n\007isalert\030\005 \001(\b" +
      "\022\020\n\010alertmsg\030\006 \001(\014\022\021\n\tvalidtime\030\007 \001(\rB+" +
      "\n\034com.cmcc.hb.hyh.member.protoB\013HyhActPr" +
      "otob\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      // Called during the build with the finished root; storing it is what makes getDescriptor
      // work below, and null is returned because there are no extensions to register.
      @Override
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // The empty array means the descriptor depends on no other files; the assigner runs before
    // this call returns.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Index 0 is taken as the request type and index 1 as the response type, so this order must
    // match the message order in the descriptor data.
    requestDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are given in the descriptor's field order, and the table pairs them with the
    // descriptor's fields by position.
    requestFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        requestDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Activecode", "Operatetype", });
    responseDescriptor =
      getDescriptor().getMessageTypes().get(1);
    responseFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        responseDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Activecode", "Activestatus", "Isalert", "Alertmsg", "Validtime", });
  }
}
