/*
 * Holds three protobuf message types, shareCodeRequest, shareCodeResponse and shareRecordRequest,
 * and the file descriptor that describes them for reflection. A first static block builds the
 * descriptor from embedded serialized data. A second block then takes each message's descriptor by
 * position and pairs it with a field accessor table. Each message reads itself from a
 * CodedInputStream in a private constructor that a shared parser calls, writes its non-default
 * fields in field-number order, and caches its encoded size. Messages are created or copied
 * through a nested builder: its merge method overlays only non-default fields, and buildPartial
 * hands its field values to a new immutable message.
 */
package com.belvazo.hyh.proto.share;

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
 * Serves only as a container for the shared descriptor state and the three nested message types;
 * it declares no instance members of its own.
 */
public final class HyhShareProto {
  /**
   * Set once by the assigner callback during the first static block and null before that block
   * runs, so nothing may call getFileDescriptor before then.
   */
  private static Descriptors.FileDescriptor descriptor;
  static {
    // Serialized form of the file descriptor, split into literal pieces joined with +. The
    // protobuf runtime parses it as given into the message and field definitions that reflection
    // uses.
    String[] descriptorData = {
      "\n\016HyhShare.proto\"d\n\020shareCodeRequest\022\024\n" +
      "\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r" +
      "\022\021\n\tsharesign\030\003 \001(\t\022\022\n\nlastupdate\030\004 \001(\007\"" +
      "\300\001\n\021shareCodeResponse\022\024\n\014CALLSEQUENCE\030\001 " +
      "\001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\022\n\nrecordtime\030\003" +
      " \001(\007\022\021\n\tsharesign\030\004 \001(\t\022\021\n\tsharecode\030\005 \001" +
      "(\t\022\021\n\tvalidtime\030\006 \001(\017\022\021\n\tshortdesc\030\007 \001(\f" +
      "\022\020\n\blongdesc\030\010 \001(\f\022\016\n\006IMGURL\030\t \001(\t\"\302\001\n\022" +
      "shareRecordRequest\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022" +
      "\023\n\013CALLVERSION\030\002 \001(\r\022\021\n\tsharecode\030\003 \001(\t\022" +
      "\021\n\tshortdesc\030\004 \001(\f\022\020\n\blongdesc\030\005 \001(\f\022\022\n\n" +
      "recordtime\030\006 \001(\007\022\016\n\006IMGURL\030\007 \001(\t\022\017\n\007jumpu" +
      "rl\030\010 \001(\t\022\024\n\014sharechannel\030\t \001(\tB,\n\033com.cm" +
      "cc.hb.hyh.share.protoB\rHyhShareProtob\006pro" +
      "to3"
    };
    // The runtime calls this callback with the built FileDescriptor. Storing it here is the only
    // place descriptor gets a value, and returning null supplies no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
    new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        return null;
      }
    };
    // Builds the descriptor with an empty dependency array, so the data cannot refer to types
    // defined elsewhere. This runs during class initialization, before the second static block
    // reads descriptor.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
  /**
   * Returns the descriptor stored by the assigner. Every per-message descriptor below is looked up
   * through this method, so it must already be set when the second static block runs.
   */
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return descriptor;
  }
  /**
   * One descriptor and one accessor table per message type. The static block below fills them
   * once, and each class's getDescriptor and internalGetFieldAccessorTable then read them.
   */
  private static Descriptors.Descriptor
    internal_static_shareCodeRequest_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_shareCodeRequest_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shareCodeResponse_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_shareCodeResponse_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shareRecordRequest_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_shareRecordRequest_fieldAccessorTable;
  static {
    // Message types are taken by index in the order the serialized data declares them: 0 is
    // shareCodeRequest, 1 is shareCodeResponse and 2 is shareRecordRequest. Reordering one side
    // without the other would bind a class to the wrong descriptor.
    internal_static_shareCodeRequest_descriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // The names list gives each field's camel-case stem in field-number order. The table later
    // uses these stems to find accessor methods on the message and builder classes by reflection,
    // so the list's length and order must match the descriptor's fields.
    internal_static_shareCodeRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shareCodeRequest_descriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Sharesign", "Lastupdate", });
    internal_static_shareCodeResponse_descriptor =
      getFileDescriptor().getMessageTypes().get(1);
    internal_static_shareCodeResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shareCodeResponse_descriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Recordtime", "Sharesign", "Sharecode", "Validtime", "Shortdesc", "Longdesc", "IMGURL", });
    internal_static_shareRecordRequest_descriptor =
      getFileDescriptor().getMessageTypes().get(2);
    internal_static_shareRecordRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_shareRecordRequest_descriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Sharecode", "Shortdesc", "Longdesc", "Recordtime", "IMGURL", "Jumpurl", "Sharechannel", });
  }
  /**
   * Interface shared by the message and its builder; it adds no accessors beyond MessageOrBuilder.
   */
  public interface shareCodeRequestOrBuilder extends MessageOrBuilder {
  }
  /**
   * Immutable message with two uint32 fields, a UTF-8 string and a fixed32, numbered 1 to 4.
   * Instances come from the parser, from the builder or as the shared default instance.
   */
  public  static final class shareCodeRequest extends
      GeneratedMessage implements
      shareCodeRequestOrBuilder{
    private static final long serialVersionUID = 0L;
    /**
     * Cache for isInitialized, where -1 means not yet computed. The code only ever stores 1,
     * because the message has no required fields.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Hook the runtime uses to create a builder nested under a parent builder; it delegates to
     * createBuilder.
     */
    @Override
    protected Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return createBuilder(parent);
    }
    /**
     * Called only from buildPartial. This constructor does not run the default-value constructor,
     * so the object field stays null until buildPartial assigns the builder's values.
     */
    private shareCodeRequest(
      GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Default-value constructor, used for defaultInstance and as the starting state for parsing.
     * Numbers are zero and the string is empty, which are exactly the values writeTo treats as
     * absent.
     */
    private shareCodeRequest() {
      callSequence_ = 0;
      callVersion_ = 0;
      sharesign_ = "";
      lastupdate_ = 0;
    }
    /**
     * Always reports an empty unknown-field set. Fields with unrecognized tags are skipped during
     * parsing and not kept, so writing the message again leaves them out.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Starts from defaults via this(), then reads tags until the end of input (tag 0) or an
     * end-group tag. A field that appears twice keeps its last value, and a field that never
     * appears keeps its default.
     */
    private shareCodeRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. So 8 is field 1 varint, 16 is field 2
          // varint, 26 is field 3 length-delimited (3<<3|2) and 37 is field 4 fixed32 (4<<3|5).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any other tag is skipped, including a known field number sent with a different wire
            // type, because the switch matches the whole tag. skipField returns false only on an
            // end-group tag, which also ends the loop.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // readUInt32 returns the raw 32 bits in a Java int, so values at or above 2^31 read
              // back as negative numbers.
              callSequence_ = input.readUInt32();
              break;
            }
            case 16: {
              callVersion_ = input.readUInt32();
              break;
            }
            case 26: {
              // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException, which the
              // catch below wraps.
              sharesign_ = input.readStringRequireUtf8();
              break;
            }
            case 37: {
              lastupdate_ = input.readFixed32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // A constructor cannot throw this checked exception from the parser's point of view, so it
        // is wrapped in RuntimeException. The partly filled message travels with it as the
        // unfinished message, and parsePartialFrom unwraps it again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // Other I/O failures are first turned into InvalidProtocolBufferException, so callers see
        // one exception type with the partial message attached.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on both the normal path and the exception path before the constructor exits.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_shareCodeRequest_descriptor;
    }
    /**
     * Binds the accessor table to this class and its builder on first use. Later calls get the
     * same table back.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_shareCodeRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shareCodeRequest.class, shareCodeRequestBuilder.class);
    }
    /**
     * Field number constants. Each must match the tag in the parsing switch and the number passed
     * to writeTo and to the size computation.
     */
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
    public static final int SHARESIGN_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text. The two getters below
     * convert on demand and cache the converted form. volatile makes a cached form written by one
     * thread visible to others, and a lost race only repeats the conversion.
     */
    private volatile Object sharesign_;
    /**
     * Returns the String form, decoding and caching it when the field currently holds bytes. For
     * example, after getSharesignBytes has cached the bytes of "ab", this call decodes them back
     * to "ab" and stores the String again.
     */
    public String getSharesign() {
      Object ref = sharesign_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sharesign_ = s;
        return s;
      }
    }
    /**
     * Returns the UTF-8 bytes, encoding and caching them when the field holds a String. writeTo
     * and getSerializedSize call this to test for emptiness, which leaves the field in ByteString
     * form for the write that follows.
     */
    public ByteString getSharesignBytes() {
      Object ref = sharesign_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sharesign_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int LASTUPDATE_FIELD_NUMBER = 4;
    private int lastupdate_;
    public int getLastupdate() {
      return lastupdate_;
    }
    /**
     * There are no required fields, so the answer is true on every path; the memo only spares
     * repeat checks.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Writes fields in ascending field number and leaves out each one equal to its default, so a
     * default message encodes to zero bytes. For example, callSequence_ = 300 alone gives tag byte
     * 8 followed by the varint bytes 0xAC 0x02.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (!getSharesignBytes().isEmpty()) {
        // getSharesignBytes has just switched the field to its ByteString form, and writeString
        // writes whichever form it receives as a length-delimited field.
        GeneratedMessage.writeString(output, 3, sharesign_);
      }
      if (lastupdate_ != 0) {
        // A fixed32 always takes four bytes after its tag, whatever the value, including
        // zero-padded small numbers.
        output.writeFixed32(4, lastupdate_);
      }
    }
    /**
     * Uses the same skip rules as writeTo and stores the result in memoizedSize, which starts at
     * -1. Reusing the cached value is valid because the message never changes after construction.
     * For example, callSequence_ = 300 and lastupdate_ = 1 give (1 + 2) + (1 + 4) = 8 bytes.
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
      if (!getSharesignBytes().isEmpty()) {
        // A string costs its tag byte, a length varint and the UTF-8 bytes, so "abc" as field 3
        // costs 1 + 1 + 3 = 5 bytes.
        size += GeneratedMessage.computeStringSize(3, sharesign_);  
      }
      if (lastupdate_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(4, lastupdate_);
      }
      memoizedSize = size;
      return size;
    }
    /**
     * Every parseFrom overload delegates to parserInstance. The AbstractParser base handles the
     * input source and checks the result with isInitialized, which always passes for this type.
     */
    public static shareCodeRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareCodeRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareCodeRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareCodeRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareCodeRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareCodeRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes of message body. It
     * returns null if the stream is already at its end before the prefix.
     */
    public static shareCodeRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input);
    }
    public static shareCodeRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input, extensionRegistry);
    }
    public static shareCodeRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareCodeRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    /**
     * Gives reflective callers a fresh builder, the same as the static newBuilder.
     */
    @Override
    public shareCodeRequestBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from defaults, because toBuilder on the default instance skips merging.
     */
    public static shareCodeRequestBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Copies every non-default field of prototype onto a fresh builder. Fields that equal their
     * default in prototype cannot be told apart from unset ones and are not copied.
     */
    public static shareCodeRequestBuilder newBuilder(shareCodeRequest prototype) {
      return defaultInstance.toBuilder().mergeRequest(prototype);
    }
    /**
     * The identity check against defaultInstance avoids a merge that would copy nothing. Any other
     * instance is merged into a new builder field by field.
     */
    @Override
    public shareCodeRequestBuilder toBuilder() { return this == defaultInstance
        ? new shareCodeRequestBuilder() : new shareCodeRequestBuilder().mergeRequest(this); }
    protected shareCodeRequestBuilder createBuilder(
        BuilderParent parent) {
      return new shareCodeRequestBuilder(parent);
    }
    /**
     * Shared all-default instance built by the no-arg constructor. mergeRequest compares against
     * it by identity so it can return at once.
     */
    private static final shareCodeRequest defaultInstance;
    static {
      defaultInstance = new shareCodeRequest();
    }
    public static shareCodeRequest getDefaultInstance() {
      return defaultInstance;
    }
    public static Parser<shareCodeRequest> parser() {
      return parserInstance;
    }
    @Override
    public Parser<shareCodeRequest> getParserForType() {
      return parserInstance;
    }
    @Override
    public shareCodeRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    /**
     * One parser is shared by every parse entry point and by the builder's mergeFrom.
     * parsePartialFrom runs the parsing constructor and turns a wrapped
     * InvalidProtocolBufferException back into the checked exception; any other RuntimeException
     * is rethrown unchanged.
     */
    private static final Parser<shareCodeRequest> parserInstance = new AbstractParser<shareCodeRequest>() {
      public shareCodeRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new shareCodeRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          } else {
            throw e;
          }
        }
      }
    };
    /**
     * Mutable builder with its own copies of the fields. Each setter stores its value and calls
     * onChanged so a parent builder, if any, is told. buildPartial then copies the values into a
     * new immutable message.
     */
    public static final  class shareCodeRequestBuilder extends
        GeneratedMessage.Builder<shareCodeRequestBuilder> implements shareCodeRequestOrBuilder{
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_shareCodeRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shareCodeRequest.class, shareCodeRequestBuilder.class);
      }
      private shareCodeRequestBuilder() {
        maybeForceBuilderInitialization();
      }
      private shareCodeRequestBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shareCodeRequest.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the base-class state first, then sets every field to the same defaults the
       * message's no-arg constructor uses.
       */
      @Override
      public shareCodeRequestBuilder clear() {
        super.clear();
        callSequence_ = 0;
        callVersion_ = 0;
        sharesign_ = "";
        lastupdate_ = 0;
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_shareCodeRequest_descriptor;
      }
      @Override
      public shareCodeRequest getDefaultInstanceForType() {
        return shareCodeRequest.getDefaultInstance();
      }
      /**
       * The built message's isInitialized always returns true, so the exception branch is not
       * reached for this type.
       */
      @Override
      public shareCodeRequest build() {
        shareCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Assigns each field directly, so String and ByteString references are shared with the
       * builder. Both types are immutable, so later setter calls replace the builder's references
       * and leave the built message unchanged.
       */
      @Override
      public shareCodeRequest buildPartial() {
        shareCodeRequest result = new shareCodeRequest(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.sharesign_ = sharesign_;
        result.lastupdate_ = lastupdate_;
        onBuilt();
        return result;
      }
      /**
       * Same-type messages take the field-by-field path. Any other Message goes to the base-class
       * merge, which matches fields through the descriptor.
       */
      @Override
      public shareCodeRequestBuilder mergeFrom(Message other) {
        if (other instanceof shareCodeRequest) {
          return mergeRequest((shareCodeRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      /**
       * Overlays only the fields of other that differ from their defaults, so a zero or empty
       * value in other never clears a value already in the builder. For example, builder
       * callVersion_ = 5 merged with other callVersion_ = 0 keeps 5, while other callVersion_ = 7
       * replaces it.
       */
      public shareCodeRequestBuilder mergeRequest(shareCodeRequest other) {
        if (other == shareCodeRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (!other.getSharesign().isEmpty()) {
          // Copies the stored reference, which may be a String or a ByteString; the message
          // getters convert between the two after buildPartial.
          sharesign_ = other.sharesign_;
          onChanged();
        }
        if (other.getLastupdate() != 0) {
          setLastupdate(other.getLastupdate());
        }
        this.onChanged();
        return this;
      }
      @Override
      public final boolean isInitialized() {
        return true;
      }
      /**
       * Parses a whole message from input and merges it. If parsing fails, the finally block still
       * merges the fields read so far from the unfinished message before the exception propagates.
       */
      @Override
      public shareCodeRequestBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        shareCodeRequest parsedMessage = null;
        try {
          parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (shareCodeRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeRequest(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side field values start at 0 or empty. buildPartial reads them, and merges and
       * setters replace them.
       */
      private int callSequence_ ;
      public shareCodeRequestBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }
      private int callVersion_ ;
      public shareCodeRequestBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }
      private Object sharesign_ = "";

      /**
       * Rejects null with NullPointerException. An empty string is accepted and is then left out
       * when the message is written.
       */
      public shareCodeRequestBuilder setSharesign(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        
        sharesign_ = value;
        onChanged();
        return this;
      }

      private int lastupdate_ ;
      public shareCodeRequestBuilder setLastupdate(int value) {
        
        lastupdate_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the given set and returns the builder. This matches the message, which always
       * reports no unknown fields.
       */
      @Override
      public final shareCodeRequestBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
      /**
       * Also a no-op, so merging a message that carries unknown fields keeps only its known
       * fields.
       */
      @Override
      public final shareCodeRequestBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
    }

  }
  /**
   * Interface shared by shareCodeResponse and its builder; it adds no accessors beyond
   * MessageOrBuilder.
   */
  public interface shareCodeResponseOrBuilder extends MessageOrBuilder {
  }
  /**
   * Immutable message with nine fields: two uint32 fields, a fixed32, three UTF-8 strings, an
   * sfixed32 and two raw byte fields, numbered 1 to 9 in the order they are declared below.
   */
  public  static final class shareCodeResponse extends
      GeneratedMessage implements
      shareCodeResponseOrBuilder{
    private static final long serialVersionUID = 0L;
    /**
     * Memo for isInitialized; -1 means unchecked, and only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    protected Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return createBuilder(parent);
    }
    /**
     * Used by buildPartial. The field values are assigned after this call, so the reference fields
     * are null until then.
     */
    private shareCodeResponse(
      GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Numbers start at zero, text at the empty string and the byte fields at ByteString.EMPTY.
     * writeTo and getSerializedSize treat exactly these values as absent.
     */
    private shareCodeResponse() {
      callSequence_ = 0;
      callVersion_ = 0;
      recordtime_ = 0;
      sharesign_ = "";
      sharecode_ = "";
      validtime_ = 0;
      shortdesc_ = ByteString.EMPTY;
      longdesc_ = ByteString.EMPTY;
      imgurl_ = "";
    }
    /**
     * Returns an empty set on every call, because the parsing constructor skips unrecognized tags
     * without storing them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Same loop as the request parser. It starts from defaults, stops at tag 0 or an end-group
     * tag, and lets a repeated field overwrite its earlier value.
     */
    private shareCodeResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      try {
        boolean done = false;
        while (!done) {
          // 29 is field 3 fixed32 (3<<3|5), 34 and 42 are fields 4 and 5 as text, 53 is field 6
          // four-byte (6<<3|5), 58 and 66 are fields 7 and 8 as raw bytes, and 74 is field 9 as
          // text.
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
            case 29: {
              recordtime_ = input.readFixed32();
              break;
            }
            case 34: {
              sharesign_ = input.readStringRequireUtf8();
              break;
            }
            case 42: {
              sharecode_ = input.readStringRequireUtf8();
              break;
            }
            case 53: {
              // readSFixed32 and readFixed32 return the same Java int for the same four bytes.
              // Using the signed reader pairs it with writeSFixed32 on output.
              validtime_ = input.readSFixed32();
              break;
            }
            case 58: {
              // Byte fields are kept as ByteString with no UTF-8 check, unlike the three string
              // fields.
              shortdesc_ = input.readBytes();
              break;
            }
            case 66: {
              longdesc_ = input.readBytes();
              break;
            }
            case 74: {
              imgurl_ = input.readStringRequireUtf8();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The wrapped exception carries this partly built message, so a builder merge can recover
        // the fields read before the error.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // I/O errors other than parse errors become InvalidProtocolBufferException here, so one
        // unwrap in parsePartialFrom covers both cases.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs whether parsing finished or threw.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_shareCodeResponse_descriptor;
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_shareCodeResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shareCodeResponse.class, shareCodeResponseBuilder.class);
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
    public static final int RECORDTIME_FIELD_NUMBER = 3;
    /**
     * Four-byte value from field 3, compared against zero to decide whether it is written.
     */
    private int recordtime_;
    public int getRecordtime() {
      return recordtime_;
    }
    public static final int SHARESIGN_FIELD_NUMBER = 4;
    /**
     * Either a String or a ByteString; the getter pair converts between them and caches the last
     * form produced.
     */
    private volatile Object sharesign_;
    public String getSharesign() {
      Object ref = sharesign_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sharesign_ = s;
        return s;
      }
    }
    public ByteString getSharesignBytes() {
      Object ref = sharesign_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sharesign_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int SHARECODE_FIELD_NUMBER = 5;
    /**
     * Lazily converted like sharesign_. After readStringRequireUtf8 the field holds a String until
     * getSharecodeBytes replaces it with bytes.
     */
    private volatile Object sharecode_;
    public String getSharecode() {
      Object ref = sharecode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sharecode_ = s;
        return s;
      }
    }
    public ByteString getSharecodeBytes() {
      Object ref = sharecode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sharecode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int VALIDTIME_FIELD_NUMBER = 6;
    /**
     * Signed four-byte value; a negative number counts as non-default and is written.
     */
    private int validtime_;
    public int getValidtime() {
      return validtime_;
    }
    public static final int SHORTDESC_FIELD_NUMBER = 7;
    /**
     * Byte fields have a single getter and no conversion cache, since the stored ByteString is
     * already in wire form.
     */
    private ByteString shortdesc_;
    public ByteString getShortdesc() {
      return shortdesc_;
    }
    public static final int LONGDESC_FIELD_NUMBER = 8;
    private ByteString longdesc_;
    public ByteString getLongdesc() {
      return longdesc_;
    }
    public static final int IMGURL_FIELD_NUMBER = 9;
    /**
     * Text field 9, held and converted the same way as the other string fields.
     */
    private volatile Object imgurl_;
    public String getIMGURL() {
      Object ref = imgurl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imgurl_ = s;
        return s;
      }
    }
    public ByteString getIMGURLBytes() {
      Object ref = imgurl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        imgurl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Output follows field-number order, so the fixed32 field 3 comes before the strings in fields
     * 4 and 5. Every field equal to its default is left out.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (recordtime_ != 0) {
        output.writeFixed32(3, recordtime_);
      }
      // Calling the Bytes getter here leaves sharesign_ as a ByteString for writeString and for
      // any later size computation.
      if (!getSharesignBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 4, sharesign_);
      }
      if (!getSharecodeBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 5, sharecode_);
      }
      if (validtime_ != 0) {
        // An sfixed32 takes four bytes even for a negative value, where a varint encoding of a
        // negative int would take ten.
        output.writeSFixed32(6, validtime_);
      }
      // An empty ByteString counts as absent, whichever instance holds the empty content.
      if (!shortdesc_.isEmpty()) {
        output.writeBytes(7, shortdesc_);
      }
      if (!longdesc_.isEmpty()) {
        output.writeBytes(8, longdesc_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 9, imgurl_);
      }
    }
    /**
     * Skips defaults exactly as writeTo does and caches the total in memoizedSize. For example,
     * recordtime_ = 1, sharecode_ = "xy" and a 3-byte shortdesc_ give (1 + 4) + (1 + 1 + 2) + (1 +
     * 1 + 3) = 14 bytes.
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
      if (recordtime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, recordtime_);
      }
      if (!getSharesignBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(4, sharesign_);  
      }
      if (!getSharecodeBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(5, sharecode_);  
      }
      if (validtime_ != 0) {
        size += CodedOutputStream
          .computeSFixed32Size(6, validtime_);
      }
      if (!shortdesc_.isEmpty()) {
        // A bytes field costs its tag byte, a length varint and the raw bytes.
        size += CodedOutputStream
          .computeBytesSize(7, shortdesc_);
      }
      if (!longdesc_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(8, longdesc_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(9, imgurl_);  
      }
      memoizedSize = size;
      return size;
    }
    /**
     * All parse overloads share parserInstance; the base parser chooses how to read each source.
     */
    public static shareCodeResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareCodeResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareCodeResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareCodeResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareCodeResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareCodeResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant: a varint length followed by that many body bytes, or null at end of
     * stream.
     */
    public static shareCodeResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input);
    }
    public static shareCodeResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input, extensionRegistry);
    }
    public static shareCodeResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareCodeResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    @Override
    public shareCodeResponseBuilder newBuilderForType() { return newBuilder(); }
    /**
     * A fresh builder starts from defaults, because toBuilder on the default instance creates an
     * empty builder without merging.
     */
    public static shareCodeResponseBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Copies only the non-default fields of prototype onto a fresh builder.
     */
    public static shareCodeResponseBuilder newBuilder(shareCodeResponse prototype) {
      return defaultInstance.toBuilder().mergeResponse(prototype);
    }
    /**
     * Avoids a pointless merge for the default instance; any other message is copied field by
     * field through mergeResponse.
     */
    @Override
    public shareCodeResponseBuilder toBuilder() { return this == defaultInstance
        ? new shareCodeResponseBuilder() : new shareCodeResponseBuilder().mergeResponse(this); }
    protected shareCodeResponseBuilder createBuilder(
        BuilderParent parent) {
      return new shareCodeResponseBuilder(parent);
    }
    /**
     * The all-default instance; mergeResponse returns at once when given this exact object.
     */
    private static final shareCodeResponse defaultInstance;
    static {
      defaultInstance = new shareCodeResponse();
    }
    public static shareCodeResponse getDefaultInstance() {
      return defaultInstance;
    }
    public static Parser<shareCodeResponse> parser() {
      return parserInstance;
    }
    @Override
    public Parser<shareCodeResponse> getParserForType() {
      return parserInstance;
    }
    @Override
    public shareCodeResponse getDefaultInstanceForType() {
      return defaultInstance;
    }
    /**
     * Parser shared by the static parse methods and the builder's mergeFrom. A RuntimeException
     * whose cause is an InvalidProtocolBufferException is unwrapped so callers get the checked
     * exception.
     */
    private static final Parser<shareCodeResponse> parserInstance = new AbstractParser<shareCodeResponse>() {
      public shareCodeResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new shareCodeResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          } else {
            throw e;
          }
        }
      }
    };
    /**
     * Builder holding its own copy of all nine fields. Setters call onChanged after storing, and
     * buildPartial hands the values to a new message.
     */
    public static final  class shareCodeResponseBuilder extends
        GeneratedMessage.Builder<shareCodeResponseBuilder> implements shareCodeResponseOrBuilder{
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_shareCodeResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shareCodeResponse.class, shareCodeResponseBuilder.class);
      }
      private shareCodeResponseBuilder() {
        maybeForceBuilderInitialization();
      }
      private shareCodeResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shareCodeResponse.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Clears base-class state, then restores each field to the defaults used by the message's
       * no-arg constructor.
       */
      @Override
      public shareCodeResponseBuilder clear() {
        super.clear();
        callSequence_ = 0;
        callVersion_ = 0;
        recordtime_ = 0;
        sharesign_ = "";
        sharecode_ = "";
        validtime_ = 0;
        shortdesc_ = ByteString.EMPTY;
        longdesc_ = ByteString.EMPTY;
        imgurl_ = "";
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_shareCodeResponse_descriptor;
      }
      @Override
      public shareCodeResponse getDefaultInstanceForType() {
        return shareCodeResponse.getDefaultInstance();
      }
      /**
       * Never throws for this type, because the built message reports itself initialized in every
       * case.
       */
      @Override
      public shareCodeResponse build() {
        shareCodeResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies references as they are. Strings and ByteStrings are immutable, so the builder can
       * keep being changed without affecting the result.
       */
      @Override
      public shareCodeResponse buildPartial() {
        shareCodeResponse result = new shareCodeResponse(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.recordtime_ = recordtime_;
        result.sharesign_ = sharesign_;
        result.sharecode_ = sharecode_;
        result.validtime_ = validtime_;
        result.shortdesc_ = shortdesc_;
        result.longdesc_ = longdesc_;
        result.imgurl_ = imgurl_;
        onBuilt();
        return result;
      }
      /**
       * A shareCodeResponse merges field by field; any other Message is handed to the
       * descriptor-driven merge in the base class.
       */
      @Override
      public shareCodeResponseBuilder mergeFrom(Message other) {
        if (other instanceof shareCodeResponse) {
          return mergeResponse((shareCodeResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      /**
       * Numbers and strings are copied only when non-default, so a merge cannot reset a builder
       * value to zero or empty. The byte fields are copied unless other holds the ByteString.EMPTY
       * instance.
       */
      public shareCodeResponseBuilder mergeResponse(shareCodeResponse other) {
        if (other == shareCodeResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (other.getRecordtime() != 0) {
          setRecordtime(other.getRecordtime());
        }
        if (!other.getSharesign().isEmpty()) {
          sharesign_ = other.sharesign_;
          onChanged();
        }
        if (!other.getSharecode().isEmpty()) {
          sharecode_ = other.sharecode_;
          onChanged();
        }
        if (other.getValidtime() != 0) {
          setValidtime(other.getValidtime());
        }
        // The comparison here is by reference against the shared ByteString.EMPTY instance.
        if (other.getShortdesc() != ByteString.EMPTY) {
          setShortdesc(other.getShortdesc());
        }
        if (other.getLongdesc() != ByteString.EMPTY) {
          setLongdesc(other.getLongdesc());
        }
        if (!other.getIMGURL().isEmpty()) {
          imgurl_ = other.imgurl_;
          onChanged();
        }
        this.onChanged();
        return this;
      }
      @Override
      public final boolean isInitialized() {
        return true;
      }
      /**
       * Merges whatever could be parsed even when parsing fails. The finally block merges the
       * unfinished message before the exception leaves the method.
       */
      @Override
      public shareCodeResponseBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        shareCodeResponse parsedMessage = null;
        try {
          parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (shareCodeResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeResponse(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder copies of the numeric fields start at zero, which is also the value that keeps a
       * field out of the output.
       */
      private int callSequence_ ;
      public shareCodeResponseBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }
      private int callVersion_ ;
      public shareCodeResponseBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }
      private int recordtime_ ;
      public shareCodeResponseBuilder setRecordtime(int value) {
        
        recordtime_ = value;
        onChanged();
        return this;
      }
      /**
       * Start as empty strings. They are filled by mergeResponse, reset by clear and passed on
       * unchanged by buildPartial.
       */
      private Object sharesign_ = "";

      private Object sharecode_ = "";

      private int validtime_ ;
      public shareCodeResponseBuilder setValidtime(int value) {
        
        validtime_ = value;
        onChanged();
        return this;
      }
      /**
       * Null is rejected. ByteString.EMPTY is the default and is left out on write.
       */
      private ByteString shortdesc_ = ByteString.EMPTY;
      public shareCodeResponseBuilder setShortdesc(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        
        shortdesc_ = value;
        onChanged();
        return this;
      }
      private ByteString longdesc_ = ByteString.EMPTY;
      public shareCodeResponseBuilder setLongdesc(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        
        longdesc_ = value;
        onChanged();
        return this;
      }
      private Object imgurl_ = "";

      /**
       * Unknown fields are never stored by this builder, so both of these overrides discard their
       * argument.
       */
      @Override
      public final shareCodeResponseBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
      @Override
      public final shareCodeResponseBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
    }

  }
  /**
   * Interface shared by shareRecordRequest and its builder; it adds no accessors beyond
   * MessageOrBuilder.
   */
  public interface shareRecordRequestOrBuilder extends MessageOrBuilder {
  }
  /**
   * Immutable message with nine fields, numbered 1 to 9 in this order: two uint32 fields, a
   * string, two byte fields, a fixed32 and three more strings.
   */
  public  static final class shareRecordRequest extends
      GeneratedMessage implements
      shareRecordRequestOrBuilder{
    private static final long serialVersionUID = 0L;
    private byte memoizedIsInitialized = -1;
    @Override
    protected Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return createBuilder(parent);
    }
    private shareRecordRequest(
      GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults match what writeTo omits: zero numbers, empty strings and ByteString.EMPTY.
     */
    private shareRecordRequest() {
      callSequence_ = 0;
      callVersion_ = 0;
      sharecode_ = "";
      shortdesc_ = ByteString.EMPTY;
      longdesc_ = ByteString.EMPTY;
      recordtime_ = 0;
      imgurl_ = "";
      jumpurl_ = "";
      sharechannel_ = "";
    }
    /**
     * No unknown fields are ever kept, so this always returns the empty set.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until tag 0 or an end-group tag. A field seen again overwrites its earlier value,
     * and tags outside the switch are skipped.
     */
    private shareRecordRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      this();
      try {
        boolean done = false;
        while (!done) {
          // The same tag values mean different fields here than in shareCodeResponse. Here 26 is
          // field 3 text, 34 and 42 are fields 4 and 5 bytes, 53 is field 6 fixed32, and 58, 66
          // and 74 are fields 7 to 9 text.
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
              // Strict UTF-8 read; malformed text aborts the parse with the fields read so far
              // attached.
              sharecode_ = input.readStringRequireUtf8();
              break;
            }
            case 34: {
              shortdesc_ = input.readBytes();
              break;
            }
            case 42: {
              longdesc_ = input.readBytes();
              break;
            }
            case 53: {
              recordtime_ = input.readFixed32();
              break;
            }
            case 58: {
              imgurl_ = input.readStringRequireUtf8();
              break;
            }
            case 66: {
              jumpurl_ = input.readStringRequireUtf8();
              break;
            }
            case 74: {
              sharechannel_ = input.readStringRequireUtf8();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The wrapping lets the constructor throw through the parser, which unwraps the cause
        // again in parsePartialFrom.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on both the normal and the exception path.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_shareRecordRequest_descriptor;
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_shareRecordRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              shareRecordRequest.class, shareRecordRequestBuilder.class);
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
    public static final int SHARECODE_FIELD_NUMBER = 3;
    /**
     * String or ByteString holder for field 3, converted lazily by the two getters and cached in
     * whichever form was last requested.
     */
    private volatile Object sharecode_;
    public String getSharecode() {
      Object ref = sharecode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sharecode_ = s;
        return s;
      }
    }
    public ByteString getSharecodeBytes() {
      Object ref = sharecode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sharecode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int SHORTDESC_FIELD_NUMBER = 4;
    /**
     * Raw bytes of field 4, stored as read with no text decoding.
     */
    private ByteString shortdesc_;
    public ByteString getShortdesc() {
      return shortdesc_;
    }
    public static final int LONGDESC_FIELD_NUMBER = 5;
    private ByteString longdesc_;
    public ByteString getLongdesc() {
      return longdesc_;
    }
    public static final int RECORDTIME_FIELD_NUMBER = 6;
    /**
     * Field 6 is read with readFixed32, so all 32 bits land in the int as is.
     */
    private int recordtime_;
    public int getRecordtime() {
      return recordtime_;
    }
    public static final int IMGURL_FIELD_NUMBER = 7;
    private volatile Object imgurl_;
    public String getIMGURL() {
      Object ref = imgurl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imgurl_ = s;
        return s;
      }
    }
    public ByteString getIMGURLBytes() {
      Object ref = imgurl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        imgurl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int JUMPURL_FIELD_NUMBER = 8;
    /**
     * Field 8 text, using the same lazy String and ByteString caching as the other string fields.
     */
    private volatile Object jumpurl_;
    public String getJumpurl() {
      Object ref = jumpurl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        jumpurl_ = s;
        return s;
      }
    }
    public ByteString getJumpurlBytes() {
      Object ref = jumpurl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        jumpurl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public static final int SHARECHANNEL_FIELD_NUMBER = 9;
    /**
     * Field 9 text. Its getters follow the same convert-and-cache pattern, so the first
     * getSharechannelBytes call on a parsed message encodes the String once.
     */
    private volatile Object sharechannel_;
    public String getSharechannel() {
      Object ref = sharechannel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sharechannel_ = s;
        return s;
      }
    }
    public ByteString getSharechannelBytes() {
      Object ref = sharechannel_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sharechannel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Ascending field order places the bytes fields 4 and 5 before the fixed32 field 6, whatever
     * their types. Default-valued fields are left out.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callSequence_ != 0) {
        output.writeUInt32(1, callSequence_);
      }
      if (callVersion_ != 0) {
        output.writeUInt32(2, callVersion_);
      }
      if (!getSharecodeBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 3, sharecode_);
      }
      if (!shortdesc_.isEmpty()) {
        output.writeBytes(4, shortdesc_);
      }
      if (!longdesc_.isEmpty()) {
        output.writeBytes(5, longdesc_);
      }
      // A non-zero recordtime_ always costs five bytes: one tag byte plus four value bytes.
      if (recordtime_ != 0) {
        output.writeFixed32(6, recordtime_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 7, imgurl_);
      }
      if (!getJumpurlBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 8, jumpurl_);
      }
      if (!getSharechannelBytes().isEmpty()) {
        GeneratedMessage.writeString(output, 9, sharechannel_);
      }
    }
    /**
     * Mirrors writeTo and caches the result in memoizedSize. For example, sharecode_ = "abc",
     * recordtime_ = 7 and sharechannel_ = "x" give (1 + 1 + 3) + (1 + 4) + (1 + 1 + 1) = 13 bytes.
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
      if (!getSharecodeBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(3, sharecode_);  
      }
      if (!shortdesc_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(4, shortdesc_);
      }
      if (!longdesc_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, longdesc_);
      }
      if (recordtime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(6, recordtime_);
      }
      if (!getIMGURLBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(7, imgurl_);  
      }
      if (!getJumpurlBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(8, jumpurl_);  
      }
      if (!getSharechannelBytes().isEmpty()) {
        size += GeneratedMessage.computeStringSize(9, sharechannel_);  
      }
      memoizedSize = size;
      return size;
    }
    /**
     * Every parse overload delegates to the shared parser instance.
     */
    public static shareRecordRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareRecordRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareRecordRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data);
    }
    public static shareRecordRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(data, extensionRegistry);
    }
    public static shareRecordRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareRecordRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then the message body; it returns null when the stream is
     * already exhausted.
     */
    public static shareRecordRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input);
    }
    public static shareRecordRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseDelimitedFrom(input, extensionRegistry);
    }
    public static shareRecordRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input);
    }
    public static shareRecordRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parserInstance.parseFrom(input, extensionRegistry);
    }
    @Override
    public shareRecordRequestBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh builder with every field at its default.
     */
    public static shareRecordRequestBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    /**
     * Starts from defaults and overlays the non-default fields of prototype.
     */
    public static shareRecordRequestBuilder newBuilder(shareRecordRequest prototype) {
      return defaultInstance.toBuilder().mergeRequest(prototype);
    }
    /**
     * For the default instance an empty builder is enough; any other instance is copied in through
     * mergeRequest.
     */
    @Override
    public shareRecordRequestBuilder toBuilder() { return this == defaultInstance
        ? new shareRecordRequestBuilder() : new shareRecordRequestBuilder().mergeRequest(this); }
    protected shareRecordRequestBuilder createBuilder(
        BuilderParent parent) {
      return new shareRecordRequestBuilder(parent);
    }
    /**
     * Default instance; mergeRequest checks for it by identity before copying anything.
     */
    private static final shareRecordRequest defaultInstance;
    static {
      defaultInstance = new shareRecordRequest();
    }
    public static shareRecordRequest getDefaultInstance() {
      return defaultInstance;
    }
    public static Parser<shareRecordRequest> parser() {
      return parserInstance;
    }
    @Override
    public Parser<shareRecordRequest> getParserForType() {
      return parserInstance;
    }
    @Override
    public shareRecordRequest getDefaultInstanceForType() {
      return defaultInstance;
    }
    /**
     * Shared parser. It turns the constructor's wrapped parse failure back into
     * InvalidProtocolBufferException and lets other RuntimeExceptions pass unchanged.
     */
    private static final Parser<shareRecordRequest> parserInstance = new AbstractParser<shareRecordRequest>() {
      public shareRecordRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new shareRecordRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          } else {
            throw e;
          }
        }
      }
    };
    /**
     * Builder with a setter for every field. Each setter stores its value and calls onChanged, and
     * buildPartial hands the values to a new message.
     */
    public static final  class shareRecordRequestBuilder extends
        GeneratedMessage.Builder<shareRecordRequestBuilder> implements shareRecordRequestOrBuilder{
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_shareRecordRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                shareRecordRequest.class, shareRecordRequestBuilder.class);
      }
      private shareRecordRequestBuilder() {
        maybeForceBuilderInitialization();
      }
      private shareRecordRequestBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (shareRecordRequest.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets base state, then all nine fields to the message's no-arg defaults.
       */
      @Override
      public shareRecordRequestBuilder clear() {
        super.clear();
        callSequence_ = 0;
        callVersion_ = 0;
        sharecode_ = "";
        shortdesc_ = ByteString.EMPTY;
        longdesc_ = ByteString.EMPTY;
        recordtime_ = 0;
        imgurl_ = "";
        jumpurl_ = "";
        sharechannel_ = "";
        return this;
      }
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_shareRecordRequest_descriptor;
      }
      @Override
      public shareRecordRequest getDefaultInstanceForType() {
        return shareRecordRequest.getDefaultInstance();
      }
      /**
       * The isInitialized check always passes for this message, so build returns the same result
       * as buildPartial.
       */
      @Override
      public shareRecordRequest build() {
        shareRecordRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies the stored references directly. Later builder changes replace those references and
       * do not touch the built message.
       */
      @Override
      public shareRecordRequest buildPartial() {
        shareRecordRequest result = new shareRecordRequest(this);
        result.callSequence_ = callSequence_;
        result.callVersion_ = callVersion_;
        result.sharecode_ = sharecode_;
        result.shortdesc_ = shortdesc_;
        result.longdesc_ = longdesc_;
        result.recordtime_ = recordtime_;
        result.imgurl_ = imgurl_;
        result.jumpurl_ = jumpurl_;
        result.sharechannel_ = sharechannel_;
        onBuilt();
        return result;
      }
      /**
       * A shareRecordRequest merges field by field; any other message type goes through the
       * base-class descriptor merge.
       */
      @Override
      public shareRecordRequestBuilder mergeFrom(Message other) {
        if (other instanceof shareRecordRequest) {
          return mergeRequest((shareRecordRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      /**
       * Copies only the fields of other that are non-default, so zero or empty values never clear
       * builder values. For example, a builder with jumpurl_ = "a" merged with other jumpurl_ = ""
       * keeps "a".
       */
      public shareRecordRequestBuilder mergeRequest(shareRecordRequest other) {
        if (other == shareRecordRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallSequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallVersion(other.getCALLVERSION());
        }
        if (!other.getSharecode().isEmpty()) {
          sharecode_ = other.sharecode_;
          onChanged();
        }
        // A bytes field is copied unless other holds the ByteString.EMPTY instance itself.
        if (other.getShortdesc() != ByteString.EMPTY) {
          setShortdesc(other.getShortdesc());
        }
        if (other.getLongdesc() != ByteString.EMPTY) {
          setLongdesc(other.getLongdesc());
        }
        if (other.getRecordtime() != 0) {
          setRecordtime(other.getRecordtime());
        }
        if (!other.getIMGURL().isEmpty()) {
          imgurl_ = other.imgurl_;
          onChanged();
        }
        if (!other.getJumpurl().isEmpty()) {
          jumpurl_ = other.jumpurl_;
          onChanged();
        }
        if (!other.getSharechannel().isEmpty()) {
          sharechannel_ = other.sharechannel_;
          onChanged();
        }
        this.onChanged();
        return this;
      }
      @Override
      public final boolean isInitialized() {
        return true;
      }
      /**
       * The parsed or partial message is merged in the finally block before any exception
       * propagates, so fields read before an error are not lost.
       */
      @Override
      public shareRecordRequestBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        shareRecordRequest parsedMessage = null;
        try {
          parsedMessage = parserInstance.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (shareRecordRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeRequest(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side numeric fields start at zero, which buildPartial passes on and writeTo then
       * leaves out.
       */
      private int callSequence_ ;
      public shareRecordRequestBuilder setCallSequence(int value) {
        
        callSequence_ = value;
        onChanged();
        return this;
      }
      private int callVersion_ ;
      public shareRecordRequestBuilder setCallVersion(int value) {
        
        callVersion_ = value;
        onChanged();
        return this;
      }
      private Object sharecode_ = "";

      /**
       * Null raises NullPointerException. An empty string is stored and later treated as absent.
       */
      public shareRecordRequestBuilder setSharecode(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        
        sharecode_ = value;
        onChanged();
        return this;
      }

      private ByteString shortdesc_ = ByteString.EMPTY;
      /**
       * The two bytes setters reject null. An empty ByteString is accepted and is left out on
       * write.
       */
      public shareRecordRequestBuilder setShortdesc(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        
        shortdesc_ = value;
        onChanged();
        return this;
      }
      private ByteString longdesc_ = ByteString.EMPTY;
      public shareRecordRequestBuilder setLongdesc(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        
        longdesc_ = value;
        onChanged();
        return this;
      }
      private int recordtime_ ;
      public shareRecordRequestBuilder setRecordtime(int value) {
        
        recordtime_ = value;
        onChanged();
        return this;
      }
      private Object imgurl_ = "";

      /**
       * Stores the String as given. UTF-8 encoding happens only when the built message is written
       * or its Bytes getter is called.
       */
      public shareRecordRequestBuilder setImgurl(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        
        imgurl_ = value;
        onChanged();
        return this;
      }

      private Object jumpurl_ = "";

      /**
       * Null is rejected here as in the other string setters; the value is kept in String form
       * until the message encodes it.
       */
      public shareRecordRequestBuilder setJumpurl(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        
        jumpurl_ = value;
        onChanged();
        return this;
      }

      private Object sharechannel_ = "";

      /**
       * Last setter of the builder, following the same rules: null is rejected and empty means
       * absent.
       */
      public shareRecordRequestBuilder setSharechannel(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        
        sharechannel_ = value;
        onChanged();
        return this;
      }

      /**
       * Unknown fields are discarded, matching the message, which never reports any.
       */
      @Override
      public final shareRecordRequestBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
      /**
       * Returns the builder unchanged, so unknown fields from a merged message are dropped.
       */
      @Override
      public final shareRecordRequestBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return this;
      }
    }

  }
}
