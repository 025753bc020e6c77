/*
 * Defines three protocol buffer message types, randomRequest, randomResponse and errorResponse,
 * each an immutable value paired with a mutable builder, a shared static parser and binary
 * serialization. Bytes become a message through the type's private streaming constructor, reached
 * only through its static PARSER, while builders gather values and buildPartial copies them into a
 * fresh message. All three types depend on one file descriptor, built once in the outer class's
 * static initializer from embedded serialized data, which yields the per-type descriptors and
 * field accessor tables used for reflective access. Unknown fields are skipped on read and not
 * kept, and zero or empty fields are left out on write.
 */
package com.belvazo.hyh.base.proto;

/**
 * Container for the three message types and the static descriptor state they share; reading any
 * descriptor field triggers this class's static initializer at the bottom, which must finish
 * before descriptors or accessor tables are usable.
 */
public final class FrameProto {
  /**
   * Declares no members of its own, so it only ties the message and its builder to the
   * MessageOrBuilder read interface.
   */
  public interface RandomRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

  }
  /**
   * Immutable message with four uint32 fields and one bytes field; instances come from the parser,
   * from a builder's buildPartial, or from the shared default instance.
   */
  public  static final class randomRequest extends
      com.google.protobuf.GeneratedMessage implements
      RandomRequestOrBuilder {
    // Use randomRequest.newBuilder() to construct.
    private randomRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its zero value: 0 for the integers and ByteString.EMPTY for the bytes
     * field. It builds DEFAULT_INSTANCE and is also the first step of the parsing constructor
     * through this(), so fields absent from the input keep these values.
     */
    private randomRequest() {
      callSequence_ = 0;
      callVersion_ = 0;
      randCodeType_ = 0;
      actionId_ = 0;
      toTarget_ = com.google.protobuf.ByteString.EMPTY;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Always the empty set, because the parsing constructor skips unrecognized fields and does
      // not collect them anywhere.
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag after tag until end of input, storing each known field; a field seen more than
     * once keeps the last value read.
     */
    private randomRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      try {
        for (boolean done = false; !done; ) {
          // A tag packs the field number and wire type as number * 8 + type; for example field 1
          // as a varint is 1 * 8 + 0 = 8, and field 5 as length-delimited data is 5 * 8 + 2 = 42.
          int tmp = input.readTag();
          switch (tmp) {
            // readTag returns 0 when the input or its current limit is exhausted, which is the
            // normal way the loop ends.
            case 0:
              done = true;
              break;
            // Placing default first does not change matching in a Java switch. Any tag not listed
            // below, including a known field number arriving with an unexpected wire type, is
            // skipped; skipField returns false on an end-group tag, which also stops the loop.
            default: {
              if (!input.skipField(tmp)) {
                done = true;
              }
              break;
            }
            case 8: {

              // Tag 8 is field 1 as a varint. readUInt32 returns a Java int, so values above
              // 2147483647 show up as negative numbers.
              callSequence_ = input.readUInt32();
              break;
            }
            case 16: {

              callVersion_ = input.readUInt32();
              break;
            }
            case 24: {

              // Tag 24 is field 3 as a varint (3 * 8 + 0).
              randCodeType_ = input.readUInt32();
              break;
            }
            case 32: {

              // Tag 32 is field 4 as a varint (4 * 8 + 0).
              actionId_ = input.readUInt32();
              break;
            }
            case 42: {

              // Tag 42 is field 5 as length-delimited data; the whole payload is kept as one
              // ByteString without any text check.
              toTarget_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception and wraps it so it can leave the
        // constructor; PARSER unwraps the cause again, and a builder's stream mergeFrom merges the
        // partial fields.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O failures are turned into an InvalidProtocolBufferException carrying the same
        // text and the partial message, so callers see a single exception type.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike, so the message is finalized before it is returned
        // or attached to an exception.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor set by the outer static initializer; touching FrameProto here forces
     * that initializer to run first.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return FrameProto.randomRequestDescriptor;
    }
  
    /**
     * Binds the shared accessor table to this message class and its builder class on first use;
     * later calls return the already bound table.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FrameProto.randomRequestFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              randomRequest.class, randomRequestBuilder.class);
    }
    /**
     * Field numbers used in tags; field 1 with wire type 0 gives tag 8 in the parser and writeTo.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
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
    public static final int RANDCODETYPE_FIELD_NUMBER = 3;
    private int randCodeType_;
    /**
     * <code>uint32 RANDCODETYPE = 3;</code>
     */
    public int getRANDCODETYPE() {
      return randCodeType_;
    }
    public static final int ACTIONID_FIELD_NUMBER = 4;
    private int actionId_;
    /**
     * <code>uint32 ACTIONID = 4;</code>
     */
    public int getACTIONID() {
      return actionId_;
    }
    public static final int TOTARGET_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString toTarget_;
    /**
     * <code>bytes TOTARGET = 5;</code>
     */
    public com.google.protobuf.ByteString getTOTARGET() {
      return toTarget_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Has no field checks, so the first call stores 1 and every call returns true; build and the
     * parser's initialization check therefore never reject a randomRequest.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and skips zero integers and empty bytes, so a default
     * message writes nothing. Example: only ACTIONID = 7 set writes two bytes, tag 32 and then 7.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (randCodeType_ != 0) {
        output.writeUInt32(3, randCodeType_);
      }
      if (actionId_ != 0) {
        output.writeUInt32(4, actionId_);
      }
      if (!toTarget_.isEmpty()) {
        output.writeBytes(5, toTarget_);
      }
    }

    /**
     * Caches the encoded length in memoizedSize from the base class, where -1 means not computed;
     * the cache stays valid because a built message's fields never change. Example: CALLSEQUENCE =
     * 300 takes 1 tag byte plus 2 varint bytes, and a 10-byte TOTARGET takes 1 tag byte, 1 length
     * byte and 10 data bytes, giving 15.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callSequence_ != 0) {
        // A negative int here is a uint32 above 2147483647 and always encodes as a 5-byte varint.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, callSequence_);
      }
      if (callVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, callVersion_);
      }
      if (randCodeType_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, randCodeType_);
      }
      if (actionId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, actionId_);
      }
      if (!toTarget_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, toTarget_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom and parseDelimitedFrom overload hands its input to PARSER, which parses
     * through the private constructor and then checks isInitialized; malformed input gives
     * InvalidProtocolBufferException.
     */
    public static randomRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static randomRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static randomRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static randomRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static randomRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static randomRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream; it returns null if the stream ends before a prefix.
     */
    public static randomRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static randomRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from an already open CodedInputStream, so the caller's stream limits and position stay
     * in effect.
     */
    public static randomRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static randomRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builds from the default instance, ignoring the current message's fields.
     */
    public randomRequestBuilder newBuilderForType() { return newBuilder(); }
    public static randomRequestBuilder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE takes the short path and returns an empty builder without
      // any merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static randomRequestBuilder newBuilder(randomRequest prototype) {
      // Starts from an empty builder and merges the prototype, which copies every non-zero field.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public randomRequestBuilder toBuilder() {
      // Skips the merge for the shared default instance, since there is nothing to copy; any other
      // message is merged in, and its zero fields are already the builder's defaults.
      return this == DEFAULT_INSTANCE
          ? new randomRequestBuilder() : new randomRequestBuilder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so onChanged in this builder can mark the parent
     * as changed.
     */
    @Override
    protected randomRequestBuilder newBuilderForType(
        BuilderParent parent) {
      randomRequestBuilder builder = new randomRequestBuilder(parent);
      return builder;
    }
    /**
     * Mutable builder with its own copies of the five fields; buildPartial copies them out, so
     * setters called later do not alter messages already built.
     */
    public static final class randomRequestBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<randomRequestBuilder> implements
        RandomRequestOrBuilder {
      /**
       * Same lazily bound table as the message's, passed both classes so reflective access works
       * from either side.
       */
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FrameProto.randomRequestFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                randomRequest.class, randomRequestBuilder.class);
      }

      private randomRequestBuilder() {
        maybeForceBuilderInitialization();
      }

      private randomRequestBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the base builder state first, then puts each field back to its zero value, giving
       * the same content as the default instance.
       */
      public randomRequestBuilder clear() {
        super.clear();
        callSequence_ = 0;

        callVersion_ = 0;

        randCodeType_ = 0;

        actionId_ = 0;

        toTarget_ = com.google.protobuf.ByteString.EMPTY;

        return this;
      }

      /**
       * Returns the same descriptor as randomRequest.getDescriptor, taken from the outer class.
       */
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FrameProto.randomRequestDescriptor;
      }

      public randomRequest getDefaultInstanceForType() {
        return randomRequest.getDefaultInstance();
      }

      /**
       * Checks the new message with isInitialized, which always returns true for this type, so the
       * exception branch is never taken here.
       */
      public randomRequest build() {
        randomRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Makes a new message through the builder constructor, then copies each field value; onBuilt
       * lets the base builder reset its change tracking so a later edit notifies a parent again.
       */
      public randomRequest buildPartial() {
        randomRequest result = new randomRequest(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.randCodeType_ = randCodeType_;
        result.actionId_ = actionId_;
        result.toTarget_ = toTarget_;
        onBuilt();
        return result;
      }

      /**
       * Takes the typed field-by-field path when other is a randomRequest; any other message goes
       * to the base class, which merges through descriptors and accepts only messages of the same
       * type.
       */
      public randomRequestBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof randomRequest) {
          return mergeFrom((randomRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Returns at once for the shared default instance. Integer fields are copied only when
       * non-zero, so merging never resets a value to 0; for example, a builder holding
       * CALLSEQUENCE 5 keeps 5 when other has 0 and takes 9 when other has 9.
       */
      public randomRequestBuilder mergeFrom(randomRequest other) {
        if (other == randomRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getRANDCODETYPE() != 0) {
          setRandCodeType(other.getRANDCODETYPE());
        }
        if (other.getACTIONID() != 0) {
          setActionId(other.getACTIONID());
        }
        if (other.getTOTARGET() != com.google.protobuf.ByteString.EMPTY) {
          setToTarget(other.getTOTARGET());
        }
        // Called even when no field was copied, so a parent builder is marked changed after every
        // merge of a non-default message.
        onChanged();
        return this;
      }

      /**
       * No field checks exist for this type, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder. If parsing fails,
       * the partial message attached to the exception is still merged in the finally block before
       * the exception leaves, so fields read before the error stay in the builder.
       */
      public randomRequestBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        randomRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (randomRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of field 1, starting at 0.
       */
      private int callSequence_ ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public randomRequestBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 2, starting at 0.
       */
      private int callVersion_ ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public randomRequestBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3, starting at 0.
       */
      private int randCodeType_ ;
      /**
       * <code>uint32 RANDCODETYPE = 3;</code>
       */
      public randomRequestBuilder setRandCodeType(int value) {
        
        randCodeType_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 4, starting at 0.
       */
      private int actionId_ ;
      /**
       * <code>uint32 ACTIONID = 4;</code>
       */
      public randomRequestBuilder setActionId(int value) {
        
        actionId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as ByteString.EMPTY, which writeTo leaves out, so the field is absent on the wire
       * until set to a non-empty value.
       */
      private com.google.protobuf.ByteString toTarget_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>bytes TOTARGET = 5;</code>
       */
      public randomRequestBuilder setToTarget(com.google.protobuf.ByteString value) {
        // Null is rejected with NullPointerException; ByteString.EMPTY is accepted and has the
        // same encoded result as never setting the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        toTarget_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the given set and returns the builder unchanged, so builders never hold unknown
       * fields.
       */
      public final randomRequestBuilder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also ignores its argument, which matches getUnknownFields always returning the empty set.
       */
      public final randomRequestBuilder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared message with all zero values, created when the class is initialized; newBuilder and
     * toBuilder compare against it by reference.
     */
    private static final randomRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new randomRequest();
    }

    /**
     * Callers receive the same shared instance every time, which is fine because messages are
     * immutable.
     */
    public static randomRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance for this type; every parseFrom, parseDelimitedFrom and builder stream
     * merge runs through its parsePartialFrom.
     */
    private static final com.google.protobuf.Parser<randomRequest>
        PARSER = new com.google.protobuf.AbstractParser<randomRequest>() {
      public randomRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new randomRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps parse errors in a RuntimeException
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            // Rethrows the original InvalidProtocolBufferException, which still carries the
            // partial message set in the parsing constructor.
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          // Runtime failures with any other cause pass through unchanged.
          throw e;
        }
      }
    };

    /**
     * Returns the same PARSER as getParserForType, for callers that hold no instance.
     */
    public static com.google.protobuf.Parser<randomRequest> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<randomRequest> getParserForType() {
      return PARSER;
    }

    public randomRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Declares no members, only linking randomResponse and its builder to the MessageOrBuilder
   * interface.
   */
  public interface RandomResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

  }
  /**
   * Immutable message with three uint32 fields and three string fields; each string is stored as
   * either a String or a UTF-8 ByteString and converted on demand.
   */
  public  static final class randomResponse extends
      com.google.protobuf.GeneratedMessage implements
      RandomResponseOrBuilder {
    // Use randomResponse.newBuilder() to construct.
    private randomResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Integers start at 0 and strings at "", the values absent fields keep after parsing.
     */
    private randomResponse() {
      callSequence_ = 0;
      callVersion_ = 0;
      codeValid_ = 0;
      preauthCode_ = "";
      imgUrl_ = "";
      imgBin_ = "";
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Always the empty set, because unknown tags are skipped in the parsing constructor and
      // never saved.
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until end of input as in randomRequest, but decodes fields 4 to 6 as UTF-8 text
     * instead of raw bytes.
     */
    private randomResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      try {
        for (boolean done = false; !done; ) {
          // Example tags: 24 is field 3 as a varint (3 * 8 + 0), and 50 is field 6 as
          // length-delimited data (6 * 8 + 2).
          int tmp = input.readTag();
          switch (tmp) {
            case 0:
              done = true;
              break;
            // Unlisted tags, including a known number with the wrong wire type, are skipped; an
            // end-group tag makes skipField return false and ends the loop.
            default: {
              if (!input.skipField(tmp)) {
                done = true;
              }
              break;
            }
            case 8: {

              // readUInt32 gives a Java int, so uint32 values above 2147483647 appear negative; a
              // repeated field keeps the last value.
              callSequence_ = input.readUInt32();
              break;
            }
            case 16: {

              callVersion_ = input.readUInt32();
              break;
            }
            case 24: {

              codeValid_ = input.readUInt32();
              break;
            }
            case 34: {
              // Tag 34 is field 4 as length-delimited data. readStringRequireUtf8 throws
              // InvalidProtocolBufferException on invalid UTF-8, so every string stored here is
              // already decoded text.
              String s = input.readStringRequireUtf8();

              preauthCode_ = s;
              break;
            }
            case 42: {
              // Tag 42 is field 5; decoded eagerly, so later getIMGURL calls return this String
              // without conversion.
              String s = input.readStringRequireUtf8();

              imgUrl_ = s;
              break;
            }
            case 50: {
              // Tag 50 is field 6; it is handled exactly like the other two string fields.
              String s = input.readStringRequireUtf8();

              imgBin_ = s;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Wraps the exception with this partial message attached so it can leave the constructor;
        // PARSER unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O failures become InvalidProtocolBufferException with the same message text and
        // the partial message.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs whether the loop finished or threw, before the message is returned or attached to
        // an exception.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      // Descriptor assigned by the outer class's static initializer, at index 1 of the file's
      // message types.
      return FrameProto.randomResponseDescriptor;
    }
  
    /**
     * Binds the accessor table to randomResponse and RandomResponseBuilder on first call and
     * returns the same table afterwards.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FrameProto.randomResponseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              randomResponse.class, RandomResponseBuilder.class);
    }
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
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
    public static final int CODEVALID_FIELD_NUMBER = 3;
    private int codeValid_;
    /**
     * <code>uint32 CODEVALID = 3;</code>
     */
    public int getCODEVALID() {
      return codeValid_;
    }
    public static final int PREAUTHCODE_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts to the form it needs and
     * stores it back. volatile makes a stored conversion visible to other threads, and both forms
     * carry the same text, so a race only repeats the conversion.
     */
    private volatile Object preauthCode_;
    /**
     * <code>string PREAUTHCODE = 4;</code>
     */
    public String getPREAUTHCODE() {
      // Decodes a ByteString once and stores the String, so later calls return it directly.
      Object ref = preauthCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        preauthCode_ = s;
        return s;
      }
    }
    /**
     * <code>string PREAUTHCODE = 4;</code>
     */
    public com.google.protobuf.ByteString
        getPREAUTHCODEBytes() {
      // Encodes a String once and caches the ByteString; the field then holds bytes until
      // getPREAUTHCODE converts it back, so repeated calls to both getters switch the form each
      // time.
      Object ref = preauthCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        preauthCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMGURL_FIELD_NUMBER = 5;
    private volatile Object imgUrl_;
    /**
     * <code>string IMGURL = 5;</code>
     */
    public String getIMGURL() {
      Object ref = imgUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        imgUrl_ = s;
        return s;
      }
    }
    /**
     * <code>string IMGURL = 5;</code>
     */
    public com.google.protobuf.ByteString
        getIMGURLBytes() {
      Object ref = imgUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMGBIN_FIELD_NUMBER = 6;
    private volatile Object imgBin_;
    /**
     * <code>string IMGBIN = 6;</code>
     */
    public String getIMGBIN() {
      Object ref = imgBin_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        imgBin_ = s;
        return s;
      }
    }
    /**
     * <code>string IMGBIN = 6;</code>
     */
    public com.google.protobuf.ByteString
        getIMGBINBytes() {
      Object ref = imgBin_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        imgBin_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Cached isInitialized result: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Has no field checks, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order, leaving out zero integers and empty strings; a default
     * message writes nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (codeValid_ != 0) {
        output.writeUInt32(3, codeValid_);
      }
      // Emptiness is tested on the bytes form, which also caches the UTF-8 encoding; writeString
      // accepts either stored form. Example: PREAUTHCODE "ab" writes tag 34, length 2 and the two
      // bytes, 4 bytes in all.
      if (!getPREAUTHCODEBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 4, preauthCode_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 5, imgUrl_);
      }
      if (!getIMGBINBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessage.writeString(output, 6, imgBin_);
      }
    }

    /**
     * Cached in memoizedSize, where -1 means not computed; the cache relies on the fields never
     * changing after build.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callSequence_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, callSequence_);
      }
      if (callVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, callVersion_);
      }
      if (codeValid_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, codeValid_);
      }
      // Example: a 20-character ASCII IMGURL counts 1 tag byte, 1 length byte and 20 data bytes,
      // so 22.
      if (!getPREAUTHCODEBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(4, preauthCode_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(5, imgUrl_);
      }
      if (!getIMGBINBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(6, imgBin_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parse entry point delegates to PARSER; malformed input or invalid UTF-8 in a string
     * field gives InvalidProtocolBufferException.
     */
    public static randomResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static randomResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static randomResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static randomResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static randomResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static randomResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null when the stream ends
     * before a prefix.
     */
    public static randomResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static randomResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static randomResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static randomResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builds from the default instance, not from this message's fields.
     */
    public RandomResponseBuilder newBuilderForType() { return newBuilder(); }
    public static RandomResponseBuilder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder returns a fresh empty builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static RandomResponseBuilder newBuilder(randomResponse prototype) {
      // An empty builder with every non-empty field of the prototype merged in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public RandomResponseBuilder toBuilder() {
      // The default instance skips the merge; any other message has its non-default fields copied.
      return this == DEFAULT_INSTANCE
          ? new RandomResponseBuilder() : new RandomResponseBuilder().mergeFrom(this);
    }

    /**
     * Builder linked to a parent builder, so onChanged here can mark the parent as changed.
     */
    @Override
    protected RandomResponseBuilder newBuilderForType(
        BuilderParent parent) {
      RandomResponseBuilder builder = new RandomResponseBuilder(parent);
      return builder;
    }
    /**
     * Mutable builder for randomResponse; integers have setters, while the three string fields are
     * filled by mergeFrom and copied out in buildPartial.
     */
    public static final class RandomResponseBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<RandomResponseBuilder> implements
        RandomResponseOrBuilder {
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FrameProto.randomResponseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                randomResponse.class, RandomResponseBuilder.class);
      }

      private RandomResponseBuilder() {
        maybeForceBuilderInitialization();
      }

      private RandomResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the base builder state, then returns integers to 0 and strings to "".
       */
      public RandomResponseBuilder clear() {
        super.clear();
        callSequence_ = 0;

        callVersion_ = 0;

        codeValid_ = 0;

        preauthCode_ = "";

        imgUrl_ = "";

        imgBin_ = "";

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FrameProto.randomResponseDescriptor;
      }

      public randomResponse getDefaultInstanceForType() {
        return randomResponse.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so build returns whatever buildPartial made.
       */
      public randomResponse build() {
        randomResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the string fields in whatever form they are stored, String or ByteString, with no
       * conversion; onBuilt resets change tracking for a parent builder.
       */
      public randomResponse buildPartial() {
        randomResponse result = new randomResponse(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.codeValid_ = codeValid_;
        result.preauthCode_ = preauthCode_;
        result.imgUrl_ = imgUrl_;
        result.imgBin_ = imgBin_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages take the typed path; others go to the base class, which merges through
       * descriptors and accepts only the same message type.
       */
      public RandomResponseBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof randomResponse) {
          return mergeFrom((randomResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Returns at once for the default instance. Integers are copied only when non-zero; for
       * example, a builder with CALLVERSION 3 keeps 3 when other has 0.
       */
      public RandomResponseBuilder mergeFrom(randomResponse other) {
        if (other == randomResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getCODEVALID() != 0) {
          setCodeValid(other.getCODEVALID());
        }
        // The emptiness test goes through getPREAUTHCODE, which may decode and cache a String in
        // other; the raw stored object is then copied, so no further conversion is needed.
        if (!other.getPREAUTHCODE().isEmpty()) {
          preauthCode_ = other.preauthCode_;
          onChanged();
        }
        // The same pattern for field 5: copied only when non-empty, so merging never clears a
        // value already held.
        if (!other.getIMGURL().isEmpty()) {
          imgUrl_ = other.imgUrl_;
          onChanged();
        }
        // The same pattern for field 6.
        if (!other.getIMGBIN().isEmpty()) {
          imgBin_ = other.imgBin_;
          onChanged();
        }
        // Fires once more after the per-field notifications, so any merge of a non-default message
        // marks a parent changed.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message from the stream and merges it in; on a parse error the partial message
       * attached to the exception is merged in the finally block before the exception propagates.
       */
      public RandomResponseBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        randomResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (randomResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of field 1, starting at 0.
       */
      private int callSequence_ ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public RandomResponseBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }

      private int callVersion_ ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public RandomResponseBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3, starting at 0.
       */
      private int codeValid_ ;
      /**
       * <code>uint32 CODEVALID = 3;</code>
       */
      public RandomResponseBuilder setCodeValid(int value) {
        
        codeValid_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copies of the three string fields, each holding a String or a ByteString and
       * starting at "".
       */
      private Object preauthCode_ = "";

      private Object imgUrl_ = "";

      private Object imgBin_ = "";

      /**
       * Drops the given set and returns the builder unchanged, so no unknown fields are kept.
       */
      public final RandomResponseBuilder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      public final RandomResponseBuilder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared all-default message, created when the class is initialized and compared by reference
     * in newBuilder, toBuilder and mergeFrom.
     */
    private static final randomResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new randomResponse();
    }

    public static randomResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser for this type; every parse entry point and the builder's stream merge go
     * through parsePartialFrom.
     */
    private static final com.google.protobuf.Parser<randomResponse>
        PARSER = new com.google.protobuf.AbstractParser<randomResponse>() {
      public randomResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new randomResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps parse errors in a RuntimeException
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            // Rethrows the original InvalidProtocolBufferException together with its attached
            // partial message.
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<randomResponse> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<randomResponse> getParserForType() {
      return PARSER;
    }

    public randomResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Declares no members, only linking errorResponse and its builder to the MessageOrBuilder
   * interface.
   */
  public interface ErrorResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

  }
  /**
   * Immutable message with three uint32 fields and two bytes fields.
   */
  public  static final class errorResponse extends
      com.google.protobuf.GeneratedMessage implements
      ErrorResponseOrBuilder {
    // Use errorResponse.newBuilder() to construct.
    private errorResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Integers start at 0 and both bytes fields at ByteString.EMPTY.
     */
    private errorResponse() {
      callSequence_ = 0;
      callVersion_ = 0;
      errorCode_ = 0;
      errorMsg_ = com.google.protobuf.ByteString.EMPTY;
      errorNext_ = com.google.protobuf.ByteString.EMPTY;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Always the empty set; unknown tags are skipped while parsing and not stored.
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until end of input, keeping the last value of any repeated field and skipping
     * unknown tags.
     */
    private errorResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      try {
        for (boolean done = false; !done; ) {
          int tmp = input.readTag();
          switch (tmp) {
            case 0:
              done = true;
              break;
            // Unlisted tags are skipped; skipField returning false on an end-group tag also stops
            // the loop.
            default: {
              if (!input.skipField(tmp)) {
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
            case 24: {

              // Tag 24 is field 3 as a varint; values above 2147483647 appear as negative ints.
              errorCode_ = input.readUInt32();
              break;
            }
            case 34: {

              // Tag 34 is field 4 as length-delimited data, read as raw bytes; unlike
              // randomResponse's field 4 it is not checked for valid UTF-8.
              errorMsg_ = input.readBytes();
              break;
            }
            case 42: {

              // Tag 42 is field 5, also kept as raw bytes.
              errorNext_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Wraps the exception with the partial message attached; PARSER unwraps the cause again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Other I/O failures become InvalidProtocolBufferException with the same text and the
        // partial message.
        throw new RuntimeException(
            new com.google.protobuf.InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      // Descriptor assigned by the outer static initializer, at index 2 of the file's message
      // types.
      return FrameProto.errorResponseDescriptor;
    }
  
    /**
     * Binds the accessor table to errorResponse and ErrorResponseBuilder on first use.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FrameProto.errorResponseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              errorResponse.class, ErrorResponseBuilder.class);
    }
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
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
    public static final int ERRORCODE_FIELD_NUMBER = 3;
    private int errorCode_;
    /**
     * <code>uint32 ERRORCODE = 3;</code>
     */
    public int getERRORCODE() {
      return errorCode_;
    }
    public static final int ERRORMSG_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString errorMsg_;
    /**
     * <code>bytes ERRORMSG = 4;</code>
     */
    public com.google.protobuf.ByteString getERRORMSG() {
      return errorMsg_;
    }

    public static final int ERRORNEXT_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString errorNext_;
    /**
     * <code>bytes ERRORNEXT = 5;</code>
     */
    public com.google.protobuf.ByteString getERRORNEXT() {
      return errorNext_;
    }

    /**
     * Cached isInitialized result: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Has no field checks, so every call returns true once 1 is stored.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order, leaving out zero integers and empty bytes. Example: ERRORCODE
     * = 5 alone writes tag 24 and then 5, two bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (errorCode_ != 0) {
        output.writeUInt32(3, errorCode_);
      }
      if (!errorMsg_.isEmpty()) {
        output.writeBytes(4, errorMsg_);
      }
      if (!errorNext_.isEmpty()) {
        output.writeBytes(5, errorNext_);
      }
    }

    /**
     * Cached in memoizedSize, where -1 means not computed. Example: ERRORCODE 5 counts 2 bytes and
     * a 3-byte ERRORMSG counts 1 + 1 + 3 = 5, so 7 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callSequence_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, callSequence_);
      }
      if (callVersion_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, callVersion_);
      }
      if (errorCode_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, errorCode_);
      }
      if (!errorMsg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, errorMsg_);
      }
      if (!errorNext_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, errorNext_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Each parse entry point delegates to PARSER and throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static errorResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static errorResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static errorResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static errorResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static errorResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static errorResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null when the stream is
     * already at its end.
     */
    public static errorResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static errorResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static errorResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static errorResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public ErrorResponseBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty builder directly.
     */
    public static ErrorResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ErrorResponseBuilder newBuilder(errorResponse prototype) {
      // An empty builder with the prototype's fields merged in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The shared default skips the merge; any other message is copied into a new builder.
     */
    public ErrorResponseBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ErrorResponseBuilder() : new ErrorResponseBuilder().mergeFrom(this);
    }

    /**
     * Builder linked to a parent so its changes mark the parent as changed.
     */
    @Override
    protected ErrorResponseBuilder newBuilderForType(
        BuilderParent parent) {
      ErrorResponseBuilder builder = new ErrorResponseBuilder(parent);
      return builder;
    }
    /**
     * Mutable builder holding its own copies of the five fields; buildPartial copies them out, so
     * later setters do not touch built messages.
     */
    public static final class ErrorResponseBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ErrorResponseBuilder> implements
        ErrorResponseOrBuilder {
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FrameProto.errorResponseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                errorResponse.class, ErrorResponseBuilder.class);
      }

      private ErrorResponseBuilder() {
        maybeForceBuilderInitialization();
      }

      private ErrorResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the base builder state, then sets integers to 0 and both bytes fields to
       * ByteString.EMPTY.
       */
      public ErrorResponseBuilder clear() {
        super.clear();
        callSequence_ = 0;

        callVersion_ = 0;

        errorCode_ = 0;

        errorMsg_ = com.google.protobuf.ByteString.EMPTY;

        errorNext_ = com.google.protobuf.ByteString.EMPTY;

        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return FrameProto.errorResponseDescriptor;
      }

      public errorResponse getDefaultInstanceForType() {
        return errorResponse.getDefaultInstance();
      }

      /**
       * isInitialized always returns true, so build never throws the uninitialized exception here.
       */
      public errorResponse build() {
        errorResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all five values into a new message; onBuilt resets change tracking for a parent
       * builder.
       */
      public errorResponse buildPartial() {
        errorResponse result = new errorResponse(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.errorCode_ = errorCode_;
        result.errorMsg_ = errorMsg_;
        result.errorNext_ = errorNext_;
        onBuilt();
        return result;
      }

      /**
       * errorResponse merges field by field; other message types go to the base class, which
       * accepts only the same descriptor.
       */
      public ErrorResponseBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof errorResponse) {
          return mergeFrom((errorResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Returns at once for the default instance; integer fields are copied only when non-zero, so
       * a builder with ERRORCODE 4 keeps 4 when other has 0.
       */
      public ErrorResponseBuilder mergeFrom(errorResponse other) {
        if (other == errorResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getERRORCODE() != 0) {
          setErrorCode(other.getERRORCODE());
        }
        if (other.getERRORMSG() != com.google.protobuf.ByteString.EMPTY) {
          setErrorMsg(other.getERRORMSG());
        }
        if (other.getERRORNEXT() != com.google.protobuf.ByteString.EMPTY) {
          setErrorNext(other.getERRORNEXT());
        }
        // Notifies any parent after every merge of a non-default message, even when no field was
        // copied.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a message from the stream and merges it in; if parsing fails, fields read before
       * the error are merged in the finally block and the exception is rethrown.
       */
      public ErrorResponseBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        errorResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (errorResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of field 1, starting at 0.
       */
      private int callSequence_ ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public ErrorResponseBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }

      private int callVersion_ ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public ErrorResponseBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3, starting at 0.
       */
      private int errorCode_ ;
      /**
       * <code>uint32 ERRORCODE = 3;</code>
       */
      public ErrorResponseBuilder setErrorCode(int value) {
        
        errorCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty, which writeTo leaves out, so field 4 is absent until set to a non-empty
       * value.
       */
      private com.google.protobuf.ByteString errorMsg_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>bytes ERRORMSG = 4;</code>
       */
      public ErrorResponseBuilder setErrorMsg(com.google.protobuf.ByteString value) {
        // Null is rejected with NullPointerException; ByteString.EMPTY is accepted and gives the
        // same output as never setting the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        errorMsg_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.ByteString errorNext_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>bytes ERRORNEXT = 5;</code>
       */
      public ErrorResponseBuilder setErrorNext(com.google.protobuf.ByteString value) {
        // Same null rule as setErrorMsg, applied to field 5.
        if (value == null) {
    throw new NullPointerException();
  }
  
        errorNext_ = value;
        onChanged();
        return this;
      }
      /**
       * Drops the given set, so builders never hold unknown fields.
       */
      public final ErrorResponseBuilder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      public final ErrorResponseBuilder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared all-default message, created when the class is initialized and compared by reference
     * in newBuilder, toBuilder and mergeFrom.
     */
    private static final errorResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new errorResponse();
    }

    public static errorResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser for this type, used by every parse entry point and by the builder's stream
     * merge.
     */
    private static final com.google.protobuf.Parser<errorResponse>
        PARSER = new com.google.protobuf.AbstractParser<errorResponse>() {
      public errorResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new errorResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps parse errors in a RuntimeException
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            // Rethrows the original InvalidProtocolBufferException with its attached partial
            // message.
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<errorResponse> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<errorResponse> getParserForType() {
      return PARSER;
    }

    public errorResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Static finals assigned exactly once in the static block below; message classes read them
   * through getDescriptor and internalGetFieldAccessorTable.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    randomRequestDescriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      randomRequestFieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    randomResponseDescriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      randomResponseFieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    errorResponseDescriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      errorResponseFieldAccessorTable;

  /**
   * Returns the root descriptor stored by the assigner in the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  /**
   * Not final because it is assigned from inside the anonymous assigner, which cannot assign a
   * static final field of the enclosing class.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized file descriptor split into string chunks and handed to the library as it stands;
    // it must stay consistent with the field numbers and types the parsers and writers use.
    String[] descriptorData = {
      "\n\017Framework.proto\"t\n\rrandomRequest\022\024\n\fCAL" +
      "LSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\024\n\f" +
      "RANDCODETYPE\030\003 \001(\r\022\020\n\010ACTIONID\030\004 \001(\r\022\020\n\010" +
      "TOTARGET\030\005 \001(\014\"\203\001\n\016randomResponse\022\024\n\014CAL" +
      "LSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\021\n\t" +
      "CODEVALID\030\003 \001(\r\022\023\n\013PREAUTHCODE\030\004 \001(\t\022\016\n\006" +
      "IMGURL\030\005 \001(\t\022\016\n\006IMGBIN\030\006 \001(\t\"r\n\rerrorRes" +
      "ponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSIO" +
      "N\030\002 \001(\r\022\021\n\tERRORCODE\030\003 \001(\r\022\020\n\010ERRORMSG\030\004" +
      " \001(\014\022\021\n\tERRORNEXT\030\005 \001(\014B*\n\034com.cmcc.hb.he" +
      "ng.netty.protoB\nFrameProtob\006proto3"
    };
    // The library calls this with the built root descriptor; it stores the root and returns null
    // because there are no extensions to register.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            fileDescriptor = root;
            return null;
          }
        };
    // Builds the file descriptor with no dependencies, given as an empty array, and runs the
    // assigner; this must come before the lines below, which read getFileDescriptor.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Index 0 of the file's message types feeds randomRequest, so the order of messages in the
    // descriptor data must match these indexes.
    randomRequestDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // Field names are listed in field-number order, one entry per descriptor field, for the
    // accessor table to match against the descriptor.
    randomRequestFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        randomRequestDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "RANDCODETYPE", "ACTIONID", "TOTARGET", });
    // Index 1 feeds randomResponse's descriptor.
    randomResponseDescriptor =
      getFileDescriptor().getMessageTypes().get(1);
    // Six names for the six fields of randomResponse, again in field-number order.
    randomResponseFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        randomResponseDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "CODEVALID", "PREAUTHCODE", "IMGURL", "IMGBIN", });
    // Index 2 feeds errorResponse's descriptor.
    errorResponseDescriptor =
      getFileDescriptor().getMessageTypes().get(2);
    // Five names for errorResponse's fields in number order; this is the last static step, after
    // which every descriptor and accessor table field is set.
    errorResponseFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        errorResponseDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "ERRORCODE", "ERRORMSG", "ERRORNEXT", });
  }
}
