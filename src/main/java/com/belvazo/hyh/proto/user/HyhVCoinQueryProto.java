/*
 * Defines three protocol-buffer message types: a request with CALLSEQUENCE, CALLVERSION,
 * operatetype, forceupdate and lastupdate; a response with the same two call fields, recordtime,
 * vcointotal and a repeated list of vcoinleftlist entries; and that entry type, with a float, a
 * type id, three byte fields and two fixed32 stamps. Each type pairs an immutable message with a
 * mutable builder. Callers either set fields on a builder and call build, or parse wire bytes
 * through the type's static PARSER, whose private constructor reads tags until the input ends. The
 * static initialiser at the bottom builds the file descriptor and then fills the six static
 * descriptor and accessor-table fields that the nested classes read for reflection. Scalar fields
 * holding zero, false or an empty value are neither written nor counted, so on the wire they look
 * the same as absent ones.
 */
package com.belvazo.hyh.proto.user;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.BuilderParent;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the file's static descriptor state; its static fields are written only by the static
 * initialiser below and are read by the nested message and builder classes.
 */
public final class HyhVCoinQueryProto {
  /**
   * Descriptor of the request type, taken from index 0 of the file descriptor's message types.
   */
  private static Descriptor qryVCoinRequestDescriptor;
  /**
   * Reflection table for the request's fields; the request and its builder call
   * ensureFieldAccessorsInitialized on it before handing it out.
   */
  private static
    FieldAccessorTable qryVCoinRequestFieldAccessorTable;
  /**
   * Descriptor of the response type, taken from index 1 of the message types.
   */
  private static Descriptor qryVCoinResponseDescriptor;
  private static
    FieldAccessorTable qryVCoinResponseFieldAccessorTable;
  /**
   * Descriptor of the list-entry type, taken from index 2 of the message types.
   */
  private static Descriptor vcoinleftlistDescriptor;
  private static
    FieldAccessorTable vcoinleftlistFieldAccessorTable;

  /**
   * Shared by the request and its builder as a common read view; it declares no getters, so
   * reading a field needs the concrete type.
   */
  public interface qryVCoinRequestOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code qryVCoinRequest}
   */
  public static final class qryVCoinRequest extends
      GeneratedMessage implements
      qryVCoinRequestOrBuilder {
    // Use qryVCoinRequest.newBuilder() to construct.
    private qryVCoinRequest(Builder<?> builder) {
      // The base class receives the builder; buildPartial copies the five field values in right
      // after this returns.
      super(builder);
    }
    /**
     * Sets every field to its proto3 default; DEFAULT_INSTANCE uses this constructor, and so does
     * the parsing constructor as its first step, so any field missing from the input keeps this
     * value.
     */
    private qryVCoinRequest() {
      cALLSEQUENCE_ = 0;
      cALLVERSION_ = 0;
      operatetype_ = 0;
      forceupdate_ = false;
      lastupdate_ = 0;
    }

    /**
     * Returns the empty set because the parsing constructor skips unknown tags without storing
     * them, so a parsed message serialises only its five known fields.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag after tag until readTag returns 0 at the end of input. Each tag is the field
     * number shifted left three bits plus the wire type: field 1 as a varint is 1<<3|0 = 8, and
     * field 5 as fixed32 is 5<<3|5 = 45. If a field number repeats, the later value overwrites the
     * earlier one.
     */
    private qryVCoinRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              // skipField consumes an unrecognised field and returns false only for an end-group
              // tag, which ends the loop. A known field number that arrives with another wire type
              // also lands here and is skipped, for example field 1 sent as fixed32, tag 13.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 8: {

              // A uint32 is stored in a Java int, so values above 2147483647 read back negative:
              // 4294967295 becomes -1.
              cALLSEQUENCE_ = input.readUInt32();
              break;
            }
            case 16: {

              cALLVERSION_ = input.readUInt32();
              break;
            }
            case 24: {

              operatetype_ = input.readUInt32();
              break;
            }
            case 32: {

              forceupdate_ = input.readBool();
              break;
            }
            case 45: {

              // fixed32 is four little-endian bytes, read into an int with the same sign wrap as
              // the uint32 fields.
              lastupdate_ = input.readFixed32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message and wraps the exception in an unchecked one;
        // PARSER.parsePartialFrom unwraps it back to the checked type, so a builder's mergeFrom
        // can still merge the fields read before the error.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        // A plain I/O failure becomes the same checked parse exception, so callers see one error
        // type.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading the outer class's static field here triggers that class's initialisation, so the
     * descriptor is ready by the time it is returned.
     */
    public static final Descriptor
        getDescriptor() {
      return HyhVCoinQueryProto.qryVCoinRequestDescriptor;
    }

    /**
     * Binds lazily: the first call resolves the accessor methods on qryVCoinRequest and
     * RequestBuilder by reflection, and later calls get the same table back.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhVCoinQueryProto.qryVCoinRequestFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              qryVCoinRequest.class, RequestBuilder.class);
    }

    /**
     * Holds the raw 32-bit pattern of an unsigned field; Integer.toUnsignedLong recovers the
     * unsigned value.
     */
    private int cALLSEQUENCE_;
    /**
     * <code>optional uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return cALLSEQUENCE_;
    }

    /**
     * The field-number constants agree with the tag arithmetic in the parsing constructor and
     * writeTo: number 1 shifted left by three gives tag 8.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int cALLVERSION_;
    /**
     * <code>optional uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return cALLVERSION_;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int operatetype_;
    /**
     * <code>optional uint32 operatetype = 3;</code>
     */
    public int getOperatetype() {
      return operatetype_;
    }

    public static final int OPERATETYPE_FIELD_NUMBER = 3;
    private boolean forceupdate_;
    /**
     * <code>optional bool forceupdate = 4;</code>
     */
    public boolean getForceupdate() {
      return forceupdate_;
    }

    public static final int FORCEUPDATE_FIELD_NUMBER = 4;
    private int lastupdate_;
    /**
     * <code>optional fixed32 lastupdate = 5;</code>
     */
    public int getLastupdate() {
      return lastupdate_;
    }

    public static final int LASTUPDATE_FIELD_NUMBER = 5;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked. No field of this type
     * is required, so the shown code only ever stores 1.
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
     * Writes the fields in ascending number order and skips any that hold its default, so the
     * default instance writes zero bytes. For example, CALLSEQUENCE 300 with everything else at
     * default writes tag byte 8 and then varint 300 in two bytes, three bytes in all.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      if (operatetype_ != 0) {
        output.writeUInt32(3, operatetype_);
      }
      // forceupdate is written only when true, as tag 32 plus one byte.
      if (forceupdate_ != false) {
        output.writeBool(4, forceupdate_);
      }
      if (lastupdate_ != 0) {
        // A nonzero lastupdate always costs five bytes, one tag byte plus four fixed bytes,
        // whatever its value.
        output.writeFixed32(5, lastupdate_);
      }
    }

    /**
     * Mirrors writeTo condition for condition; if one changes without the other, the reported size
     * will not match the bytes written. The result is cached in the inherited memoizedSize, which
     * this code treats as unset at -1. Example: CALLSEQUENCE 300 and forceupdate true give 3 + 2 =
     * 5.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (cALLSEQUENCE_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, cALLVERSION_);
      }
      if (operatetype_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, operatetype_);
      }
      if (forceupdate_ != false) {
        size += CodedOutputStream
          .computeBoolSize(4, forceupdate_);
      }
      if (lastupdate_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(5, lastupdate_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Every parseFrom overload delegates to PARSER, whose parseFrom also checks isInitialized; for
     * this type that check always passes.
     */
    public static qryVCoinRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryVCoinRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryVCoinRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryVCoinRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryVCoinRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryVCoinRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, the format written by
     * writeDelimitedTo; it returns null when the stream is already at its end.
     */
    public static qryVCoinRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static qryVCoinRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static qryVCoinRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryVCoinRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public RequestBuilder newBuilderForType() { return newBuilder(); }
    /**
     * A new builder comes from DEFAULT_INSTANCE.toBuilder(), which returns an empty builder
     * without merging, since merging the default would change nothing.
     */
    public static RequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The fresh builder starts at defaults and takes the prototype's nonzero fields, so the result
     * equals the prototype field for field.
     */
    public static RequestBuilder newBuilder(qryVCoinRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For any other instance, mergeFrom copies the nonzero fields into a fresh default builder,
     * which yields an exact copy.
     */
    public RequestBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new RequestBuilder() : new RequestBuilder().mergeFrom(this);
    }

    /**
     * The parent builder passed in receives change notices through onChanged when this message is
     * edited as part of it.
     */
    @Override
    protected RequestBuilder newBuilderForType(
        BuilderParent parent) {
      RequestBuilder builder = new RequestBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code qryVCoinRequest}
     */
    public static final class RequestBuilder extends
        GeneratedMessage.Builder<RequestBuilder> implements
        qryVCoinRequestOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinQueryProto.qryVCoinRequestFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                qryVCoinRequest.class, RequestBuilder.class);
      }

      // Construct using com.belvazo.hyh.proto.user.HyhVCoinQueryProto.qryVCoinRequest.newBuilder()
      private RequestBuilder() {
        // This hook has nothing to force, because the request has no message-typed fields.
        maybeForceBuilderInitialization();
      }

      private RequestBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to the defaults used by the message's no-argument constructor; the two
       * must stay in step, or a cleared builder would differ from a new one.
       */
      public RequestBuilder clear() {
        super.clear();
        cALLSEQUENCE_ = 0;

        cALLVERSION_ = 0;

        operatetype_ = 0;

        forceupdate_ = false;

        lastupdate_ = 0;

        return this;
      }

      public Descriptor
          getDescriptorForType() {
        return HyhVCoinQueryProto.qryVCoinRequestDescriptor;
      }

      public qryVCoinRequest getDefaultInstanceForType() {
        return qryVCoinRequest.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws and returns the same
       * result as buildPartial.
       */
      public qryVCoinRequest build() {
        qryVCoinRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message through its builder constructor and copies each field; onBuilt then
       * tells the base class that the builder's state has been published.
       */
      public qryVCoinRequest buildPartial() {
        qryVCoinRequest result = new qryVCoinRequest(this);
        result.cALLSEQUENCE_ = cALLSEQUENCE_;
        result.cALLVERSION_ = cALLVERSION_;
        result.operatetype_ = operatetype_;
        result.forceupdate_ = forceupdate_;
        result.lastupdate_ = lastupdate_;
        onBuilt();
        return result;
      }

      /**
       * A message of the same type goes to the typed merge below; any other message goes through
       * the base class's descriptor-driven merge.
       */
      @Override
      public RequestBuilder mergeFrom(Message other) {
        if (other instanceof qryVCoinRequest) {
          return mergeFrom((qryVCoinRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites a field only when the other message holds a nonzero value, so zeros never erase
       * data. With this builder at CALLSEQUENCE 7, merging a message whose CALLSEQUENCE is 0 keeps
       * 7, while one holding 3 makes it 3. The identity check against the default instance is a
       * shortcut, since all of its fields are zero.
       */
      public RequestBuilder mergeFrom(qryVCoinRequest other) {
        if (other == qryVCoinRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCALLSEQUENCE(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCALLVERSION(other.getCALLVERSION());
        }
        if (other.getOperatetype() != 0) {
          setOperatetype(other.getOperatetype());
        }
        if (other.getForceupdate() != false) {
          setForceupdate(other.getForceupdate());
        }
        if (other.getLastupdate() != 0) {
          setLastupdate(other.getLastupdate());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one whole message from the stream and merges it in the finally block. On a parse
       * error, the partial message attached to the exception is merged before the exception
       * propagates, so fields read before the failure stay in the builder.
       */
      public RequestBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        qryVCoinRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (qryVCoinRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder-side copy of CALLSEQUENCE, separate from the message's field of the same name;
       * buildPartial copies it across.
       */
      private int cALLSEQUENCE_ ;
      /**
       * <code>optional uint32 CALLSEQUENCE = 1;</code>
       */
      public RequestBuilder setCALLSEQUENCE(int value) {
        
        // Any int is accepted; a negative int stands for an unsigned value of 2^31 or more on the
        // wire.
        cALLSEQUENCE_ = value;
        // Notifies a parent builder, if there is one, that this builder changed.
        onChanged();
        return this;
      }

      private int cALLVERSION_ ;
      /**
       * <code>optional uint32 CALLVERSION = 2;</code>
       */
      public RequestBuilder setCALLVERSION(int value) {
        
        cALLVERSION_ = value;
        onChanged();
        return this;
      }

      private int operatetype_ ;
      /**
       * <code>optional uint32 operatetype = 3;</code>
       */
      public RequestBuilder setOperatetype(int value) {
        
        operatetype_ = value;
        onChanged();
        return this;
      }

      private boolean forceupdate_ ;
      /**
       * <code>optional bool forceupdate = 4;</code>
       */
      public RequestBuilder setForceupdate(boolean value) {
        
        forceupdate_ = value;
        onChanged();
        return this;
      }

      private int lastupdate_ ;
      /**
       * <code>optional fixed32 lastupdate = 5;</code>
       */
      public RequestBuilder setLastupdate(int value) {
        
        lastupdate_ = value;
        onChanged();
        return this;
      }

      /**
       * Both unknown-field hooks return this without storing anything, in line with the message's
       * getUnknownFields returning the empty set.
       */
      @Override
      public final RequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final RequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared all-default instance. toBuilder and the merge methods compare against it by identity,
     * so it must stay the one object that getDefaultInstance returns.
     */
    private static final qryVCoinRequest DEFAULT_INSTANCE = new qryVCoinRequest();

    public static qryVCoinRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * One stateless parser shared by all callers; parsePartialFrom runs the parsing constructor
     * and turns its wrapped RuntimeException back into the checked InvalidProtocolBufferException.
     */
    private static final Parser<qryVCoinRequest>
        PARSER = new AbstractParser<qryVCoinRequest>() {
      public qryVCoinRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new qryVCoinRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          // A runtime exception with any other cause propagates unchanged.
          throw e;
        }
      }
    };

    public static Parser<qryVCoinRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<qryVCoinRequest> getParserForType() {
      return PARSER;
    }

    public qryVCoinRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Common read view for the list entry and its builder; like the request's, it declares no
   * getters.
   */
  public interface vcoinleftlistOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code vcoinleftlist}
   */
  public static final class vcoinleftlist extends
      GeneratedMessage implements
      vcoinleftlistOrBuilder {
    // Use vcoinleftlist.newBuilder() to construct.
    private vcoinleftlist(Builder<?> builder) {
      super(builder);
    }
    /**
     * The byte fields start at ByteString.EMPTY rather than null, and the builder setters reject
     * null, so their getters do not return null.
     */
    private vcoinleftlist() {
      vcoinleft_ = 0.0F;
      typeid_ = 0;
      typecnname_ = ByteString.EMPTY;
      typeenname_ = ByteString.EMPTY;
      shortdesc_ = ByteString.EMPTY;
      startdate_ = 0;
      enddate_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Tag 13 is field 1 with wire type 5 (1<<3|5), a four-byte float. Tags 26, 34 and 42 are
     * fields 3 to 5 with wire type 2, length-prefixed bytes. Tags 53 and 61 are fields 6 and 7 as
     * fixed32.
     */
    private vcoinleftlist(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
            case 13: {

              vcoinleft_ = input.readFloat();
              break;
            }
            case 16: {

              typeid_ = input.readUInt32();
              break;
            }
            case 26: {

              // readBytes returns the raw bytes as a ByteString with no text decoding, so whoever
              // reads the field chooses the character set.
              typecnname_ = input.readBytes();
              break;
            }
            case 34: {

              typeenname_ = input.readBytes();
              break;
            }
            case 42: {

              shortdesc_ = input.readBytes();
              break;
            }
            case 53: {

              startdate_ = input.readFixed32();
              break;
            }
            case 61: {

              enddate_ = input.readFixed32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Same wrap-and-unwrap scheme as the request: the partial entry travels with the exception
        // so a builder can merge it.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptor
        getDescriptor() {
      return HyhVCoinQueryProto.vcoinleftlistDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhVCoinQueryProto.vcoinleftlistFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              vcoinleftlist.class, VcoinleftlistBuilder.class);
    }

    public static final int VCOINLEFT_FIELD_NUMBER = 1;
    /**
     * Single-precision value; 0.0F counts as unset, so a zero amount is never written.
     */
    private float vcoinleft_;
    /**
     * <code>optional float vcoinleft = 1;</code>
     */
    public float getVcoinleft() {
      return vcoinleft_;
    }

    public static final int TYPEID_FIELD_NUMBER = 2;
    private int typeid_;
    /**
     * <code>optional uint32 typeid = 2;</code>
     */
    public int getTypeid() {
      return typeid_;
    }

    public static final int TYPECNNAME_FIELD_NUMBER = 3;
    /**
     * Raw bytes with no declared encoding; the same holds for typeenname and shortdesc below.
     */
    private ByteString typecnname_;
    /**
     * <code>optional bytes typecnname = 3;</code>
     */
    public ByteString getTypecnname() {
      return typecnname_;
    }

    public static final int TYPEENNAME_FIELD_NUMBER = 4;
    private ByteString typeenname_;
    /**
     * <code>optional bytes typeenname = 4;</code>
     */
    public ByteString getTypeenname() {
      return typeenname_;
    }

    public static final int SHORTDESC_FIELD_NUMBER = 5;
    private ByteString shortdesc_;
    /**
     * <code>optional bytes shortdesc = 5;</code>
     */
    public ByteString getShortdesc() {
      return shortdesc_;
    }

    public static final int STARTDATE_FIELD_NUMBER = 6;
    /**
     * Raw fixed32 pattern that the code attaches no unit to; a value of 2^31 or more reads back
     * negative.
     */
    private int startdate_;
    /**
     * <code>optional fixed32 startdate = 6;</code>
     */
    public int getStartdate() {
      return startdate_;
    }

    public static final int ENDDATE_FIELD_NUMBER = 7;
    private int enddate_;
    /**
     * <code>optional fixed32 enddate = 7;</code>
     */
    public int getEnddate() {
      return enddate_;
    }

    /**
     * Same cache scheme as the request: with no required fields, only 1 is ever stored.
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
     * The float test uses Java's != on floats: -0.0F equals 0.0F and is not written, so it parses
     * back as +0.0F, while NaN is unequal to everything and is written. A byte field is skipped
     * when its length is zero, whichever ByteString object holds it.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (vcoinleft_ != 0.0F) {
        output.writeFloat(1, vcoinleft_);
      }
      if (typeid_ != 0) {
        output.writeUInt32(2, typeid_);
      }
      if (!typecnname_.isEmpty()) {
        output.writeBytes(3, typecnname_);
      }
      if (!typeenname_.isEmpty()) {
        output.writeBytes(4, typeenname_);
      }
      if (!shortdesc_.isEmpty()) {
        output.writeBytes(5, shortdesc_);
      }
      if (startdate_ != 0) {
        output.writeFixed32(6, startdate_);
      }
      if (enddate_ != 0) {
        output.writeFixed32(7, enddate_);
      }
    }

    /**
     * Must match writeTo field by field. Example: vcoinleft 1.5F and a 4-byte typecnname cost 5
     * (tag plus four bytes) plus 6 (tag, one length byte and four data bytes), 11 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (vcoinleft_ != 0.0F) {
        size += CodedOutputStream
          .computeFloatSize(1, vcoinleft_);
      }
      if (typeid_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, typeid_);
      }
      if (!typecnname_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(3, typecnname_);
      }
      if (!typeenname_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(4, typeenname_);
      }
      if (!shortdesc_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, shortdesc_);
      }
      if (startdate_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(6, startdate_);
      }
      if (enddate_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(7, enddate_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static vcoinleftlist parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vcoinleftlist parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vcoinleftlist parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vcoinleftlist parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vcoinleftlist parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static vcoinleftlist parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static vcoinleftlist parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static vcoinleftlist parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static vcoinleftlist parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static vcoinleftlist parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public VcoinleftlistBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder, as in the request; toBuilder skips the merge for the default
     * instance.
     */
    public static VcoinleftlistBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static VcoinleftlistBuilder newBuilder(vcoinleftlist prototype) {
      // Uses mergeVcoinleftlist, this type's typed merge; its name differs from the request's
      // mergeFrom overload.
      return DEFAULT_INSTANCE.toBuilder().mergeVcoinleftlist(prototype);
    }
    public VcoinleftlistBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new VcoinleftlistBuilder() : new VcoinleftlistBuilder().mergeVcoinleftlist(this);
    }

    @Override
    protected VcoinleftlistBuilder newBuilderForType(
        BuilderParent parent) {
      // The parent receives this builder's change notices.
      VcoinleftlistBuilder builder = new VcoinleftlistBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code vcoinleftlist}
     */
    public static final class VcoinleftlistBuilder extends
        GeneratedMessage.Builder<VcoinleftlistBuilder> implements
        vcoinleftlistOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinQueryProto.vcoinleftlistFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                vcoinleftlist.class, VcoinleftlistBuilder.class);
      }

      // Construct using com.belvazo.hyh.proto.user.HyhVCoinQueryProto.vcoinleftlist.newBuilder()
      private VcoinleftlistBuilder() {
        // Nothing to force here either, because the entry has no message-typed fields.
        maybeForceBuilderInitialization();
      }

      private VcoinleftlistBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets to the no-argument constructor's defaults, with the byte fields back at
       * ByteString.EMPTY rather than null.
       */
      public VcoinleftlistBuilder clear() {
        super.clear();
        vcoinleft_ = 0.0F;

        typeid_ = 0;

        typecnname_ = ByteString.EMPTY;

        typeenname_ = ByteString.EMPTY;

        shortdesc_ = ByteString.EMPTY;

        startdate_ = 0;

        enddate_ = 0;

        return this;
      }

      public Descriptor
          getDescriptorForType() {
        return HyhVCoinQueryProto.vcoinleftlistDescriptor;
      }

      public vcoinleftlist getDefaultInstanceForType() {
        return vcoinleftlist.getDefaultInstance();
      }

      /**
       * Never throws, since isInitialized is always true for this type.
       */
      public vcoinleftlist build() {
        vcoinleftlist result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all seven fields, sharing the ByteString objects, then records the build with
       * onBuilt.
       */
      public vcoinleftlist buildPartial() {
        vcoinleftlist result = new vcoinleftlist(this);
        result.vcoinleft_ = vcoinleft_;
        result.typeid_ = typeid_;
        result.typecnname_ = typecnname_;
        result.typeenname_ = typeenname_;
        result.shortdesc_ = shortdesc_;
        result.startdate_ = startdate_;
        result.enddate_ = enddate_;
        onBuilt();
        return result;
      }

      /**
       * A vcoinleftlist goes to mergeVcoinleftlist; any other message type goes through the base
       * class's reflective merge.
       */
      @Override
      public VcoinleftlistBuilder mergeFrom(Message other) {
        if (other instanceof vcoinleftlist) {
          return mergeVcoinleftlist((vcoinleftlist)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The numeric fields follow the nonzero rule: another entry with vcoinleft 0.0F keeps this
       * builder's value, while 2.5F replaces it. The identity check against the default instance
       * returns at once without calling onChanged.
       */
      public VcoinleftlistBuilder mergeVcoinleftlist(vcoinleftlist other) {
        if (other == vcoinleftlist.getDefaultInstance()) return this;
        if (other.getVcoinleft() != 0.0F) {
          setVcoinleft(other.getVcoinleft());
        }
        if (other.getTypeid() != 0) {
          setTypeid(other.getTypeid());
        }
        if (other.getTypecnname() != ByteString.EMPTY) {
          setTypecnname(other.getTypecnname());
        }
        if (other.getTypeenname() != ByteString.EMPTY) {
          setTypeenname(other.getTypeenname());
        }
        if (other.getShortdesc() != ByteString.EMPTY) {
          setShortdesc(other.getShortdesc());
        }
        if (other.getStartdate() != 0) {
          setStartdate(other.getStartdate());
        }
        if (other.getEnddate() != 0) {
          setEnddate(other.getEnddate());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse failure, the fields read before it are merged into this builder before the
       * exception propagates.
       */
      public VcoinleftlistBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        vcoinleftlist parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (vcoinleftlist) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeVcoinleftlist(parsedMessage);
          }
        }
        return this;
      }

      private float vcoinleft_ ;
      /**
       * <code>optional float vcoinleft = 1;</code>
       */
      public VcoinleftlistBuilder setVcoinleft(float value) {
        
        // Any float is stored, including NaN and -0.0F; writeTo decides later whether it reaches
        // the wire.
        vcoinleft_ = value;
        onChanged();
        return this;
      }

      private int typeid_ ;
      /**
       * <code>optional uint32 typeid = 2;</code>
       */
      public VcoinleftlistBuilder setTypeid(int value) {
        
        typeid_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at EMPTY, so a builder that never sets it builds a message with an empty, non-null
       * value.
       */
      private ByteString typecnname_ = ByteString.EMPTY;
      /**
       * <code>optional bytes typecnname = 3;</code>
       */
      public VcoinleftlistBuilder setTypecnname(ByteString value) {
        // Rejecting null keeps the message's isEmpty checks in writeTo and getSerializedSize from
        // failing.
        if (value == null) {
    throw new NullPointerException();
  }
  
        typecnname_ = value;
        onChanged();
        return this;
      }

      private ByteString typeenname_ = ByteString.EMPTY;
      /**
       * <code>optional bytes typeenname = 4;</code>
       */
      public VcoinleftlistBuilder setTypeenname(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        typeenname_ = value;
        onChanged();
        return this;
      }

      private ByteString shortdesc_ = ByteString.EMPTY;
      /**
       * <code>optional bytes shortdesc = 5;</code>
       */
      public VcoinleftlistBuilder setShortdesc(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        shortdesc_ = value;
        onChanged();
        return this;
      }

      private int startdate_ ;
      /**
       * <code>optional fixed32 startdate = 6;</code>
       */
      public VcoinleftlistBuilder setStartdate(int value) {
        
        // Stored as given; a negative int stands for a fixed32 value of 2^31 or more.
        startdate_ = value;
        onChanged();
        return this;
      }

      private int enddate_ ;
      /**
       * <code>optional fixed32 enddate = 7;</code>
       */
      public VcoinleftlistBuilder setEnddate(int value) {
        
        enddate_ = value;
        onChanged();
        return this;
      }

      @Override
      public final VcoinleftlistBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final VcoinleftlistBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Compared by identity in toBuilder and mergeVcoinleftlist, so it must stay the single
     * instance that getDefaultInstance returns.
     */
    private static final vcoinleftlist DEFAULT_INSTANCE = new vcoinleftlist();

    public static vcoinleftlist getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Used directly by readMessage in the response's parsing constructor, so entries nested in a
     * response parse through this same code.
     */
    private static final Parser<vcoinleftlist>
        PARSER = new AbstractParser<vcoinleftlist>() {
      public vcoinleftlist parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new vcoinleftlist(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    /**
     * Exposed so that enclosing messages can parse embedded entries; the response's parsing
     * constructor calls it.
     */
    public static Parser<vcoinleftlist> parser() {
      return PARSER;
    }

    @Override
    public Parser<vcoinleftlist> getParserForType() {
      return PARSER;
    }

    public vcoinleftlist getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Common read view for the response and its builder; it declares no getters.
   */
  public interface qryVCoinResponseOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code qryVCoinResponse}
   */
  public static final class qryVCoinResponse extends
      GeneratedMessage implements
      qryVCoinResponseOrBuilder {
    // Use qryVCoinResponse.newBuilder() to construct.
    private qryVCoinResponse(Builder<?> builder) {
      super(builder);
    }
    private qryVCoinResponse() {
      // The scalar defaults match the request's, so a zero call field is left off the wire in both
      // messages.
      cALLSEQUENCE_ = 0;
      cALLVERSION_ = 0;
      recordtime_ = 0;
      vcointotal_ = 0.0F;
      // Collections.emptyList() is an immutable shared list; the parser replaces it before adding
      // the first entry.
      vcoinleftlist_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * mutable_bitField0_ bit 0x10 records whether vcoinleftlist_ has been swapped for a fresh
     * ArrayList. Tags 29 and 37 are fields 3 and 4 as four-byte values (3<<3|5 and 4<<3|5), and
     * tag 42 is field 5, length-prefixed.
     */
    private qryVCoinResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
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

              cALLSEQUENCE_ = input.readUInt32();
              break;
            }
            case 16: {

              cALLVERSION_ = input.readUInt32();
              break;
            }
            case 29: {

              recordtime_ = input.readFixed32();
              break;
            }
            case 37: {

              vcointotal_ = input.readFloat();
              break;
            }
            case 42: {
              // The first entry replaces the immutable empty list with an ArrayList and sets the
              // bit, and later entries append in wire order. Example: two tag-42 records create
              // the list on the first and grow it to size 2 on the second.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                vcoinleftlist_ = new ArrayList<vcoinleftlist>();
                mutable_bitField0_ |= 0x00000010;
              }
              // readMessage reads the length prefix and parses exactly that many bytes with the
              // entry's own parser, passing the same registry.
              vcoinleftlist_.add(
                  input.readMessage(vcoinleftlist.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Wraps the list only if one was created, on success and failure alike, so even a partial
        // message attached to an exception exposes a read-only list; with no entries the field
        // stays the shared empty list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          vcoinleftlist_ = Collections.unmodifiableList(vcoinleftlist_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptor
        getDescriptor() {
      return HyhVCoinQueryProto.qryVCoinResponseDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HyhVCoinQueryProto.qryVCoinResponseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              qryVCoinResponse.class, ResponseBuilder.class);
    }

    private int bitField0_;
    private int cALLSEQUENCE_;
    /**
     * <code>optional uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return cALLSEQUENCE_;
    }

    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int cALLVERSION_;
    /**
     * <code>optional uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return cALLVERSION_;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int recordtime_;
    /**
     * <code>optional fixed32 recordtime = 3;</code>
     */
    public int getRecordtime() {
      return recordtime_;
    }

    public static final int RECORDTIME_FIELD_NUMBER = 3;
    private float vcointotal_;
    /**
     * <code>optional float vcointotal = 4;</code>
     */
    public float getVcointotal() {
      return vcointotal_;
    }

    public static final int VCOINTOTAL_FIELD_NUMBER = 4;
    /**
     * In a parsed message this is either the shared empty list or an unmodifiable one, so add or
     * remove through the getters below throws.
     */
    private List<vcoinleftlist> vcoinleftlist_;
    /**
     * <code>repeated .vcoinleftlist vcoinleftlist = 5;</code>
     */
    public List<vcoinleftlist> getVcoinleftlistList() {
      // Returns the stored list itself rather than a copy.
      return vcoinleftlist_;
    }
    /**
     * <code>repeated .vcoinleftlist vcoinleftlist = 5;</code>
     */
    public List<? extends vcoinleftlistOrBuilder>
        getVcoinleftlistOrBuilderList() {
      return vcoinleftlist_;
    }
    /**
     * <code>repeated .vcoinleftlist vcoinleftlist = 5;</code>
     */
    public int getVcoinleftlistCount() {
      // Zero when no entries were parsed or added.
      return vcoinleftlist_.size();
    }
    /**
     * <code>repeated .vcoinleftlist vcoinleftlist = 5;</code>
     */
    public vcoinleftlist getVcoinleftlist(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
      return vcoinleftlist_.get(index);
    }
    /**
     * <code>repeated .vcoinleftlist vcoinleftlist = 5;</code>
     */
    public vcoinleftlistOrBuilder getVcoinleftlistOrBuilder(
        int index) {
      return vcoinleftlist_.get(index);
    }

    public static final int VCOINLEFTLIST_FIELD_NUMBER = 5;
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each entry is written as its own field-5 record in list order, so an empty list adds nothing
     * and an entry that appears twice is written twice.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (cALLSEQUENCE_ != 0) {
        output.writeUInt32(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        output.writeUInt32(2, cALLVERSION_);
      }
      if (recordtime_ != 0) {
        output.writeFixed32(3, recordtime_);
      }
      if (vcointotal_ != 0.0F) {
        output.writeFloat(4, vcointotal_);
      }
      // The repeated field is written whether or not the scalar fields were, so a response holding
      // only entries still carries them.
      for (int i = 0; i < vcoinleftlist_.size(); i++) {
        output.writeMessage(5, vcoinleftlist_.get(i));
      }
    }

    /**
     * Must stay in step with writeTo. computeMessageSize counts the tag, the length prefix and the
     * entry's own getSerializedSize: an entry of 11 bytes costs 1 + 1 + 11 = 13.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (cALLSEQUENCE_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, cALLSEQUENCE_);
      }
      if (cALLVERSION_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, cALLVERSION_);
      }
      if (recordtime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, recordtime_);
      }
      if (vcointotal_ != 0.0F) {
        size += CodedOutputStream
          .computeFloatSize(4, vcointotal_);
      }
      for (int i = 0; i < vcoinleftlist_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, vcoinleftlist_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static qryVCoinResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryVCoinResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryVCoinResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryVCoinResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryVCoinResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryVCoinResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static qryVCoinResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static qryVCoinResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static qryVCoinResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryVCoinResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public ResponseBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder; toBuilder skips the merge for the default instance.
     */
    public static ResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ResponseBuilder newBuilder(qryVCoinResponse prototype) {
      // The prototype's entries are appended to the fresh builder's empty list, which here means
      // adopting the prototype's list object without copying it.
      return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
    }
    public ResponseBuilder toBuilder() {
      // For a non-default instance the new builder adopts this message's list object by reference
      // and copies it only on its first edit.
      return this == DEFAULT_INSTANCE
          ? new ResponseBuilder() : new ResponseBuilder().mergeResponse(this);
    }

    @Override
    protected ResponseBuilder newBuilderForType(
        BuilderParent parent) {
      ResponseBuilder builder = new ResponseBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code qryVCoinResponse}
     */
    public static final class ResponseBuilder extends
        GeneratedMessage.Builder<ResponseBuilder> implements
        qryVCoinResponseOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinQueryProto.qryVCoinResponseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                qryVCoinResponse.class, ResponseBuilder.class);
      }

      // Construct using com.belvazo.hyh.proto.user.HyhVCoinQueryProto.qryVCoinResponse.newBuilder()
      private ResponseBuilder() {
        maybeForceBuilderInitialization();
      }

      private ResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Switches to the field-builder form at construction only when the library's
        // alwaysUseFieldBuilders flag is set.
        if (com.google.protobuf.GeneratedMessage
                .alwaysUseFieldBuilders) {
          getVcoinleftlistFieldBuilder();
        }
      }
      /**
       * In plain-list form the list goes back to the shared empty list and bit 0x10 is cleared
       * (0xFFFFFFEF masks out only that bit), so the next edit copies rather than mutating a
       * shared list. In field-builder form the field builder empties itself.
       */
      public ResponseBuilder clear() {
        super.clear();
        cALLSEQUENCE_ = 0;

        cALLVERSION_ = 0;

        recordtime_ = 0;

        vcointotal_ = 0.0F;

        if (vcoinleftlistBuilder_ == null) {
          vcoinleftlist_ = Collections.emptyList();
          bitField0_ = (bitField0_ & 0xFFFFFFEF);
        } else {
          vcoinleftlistBuilder_.clear();
        }
        return this;
      }

      public Descriptor
          getDescriptorForType() {
        return HyhVCoinQueryProto.qryVCoinResponseDescriptor;
      }

      public qryVCoinResponse getDefaultInstanceForType() {
        return qryVCoinResponse.getDefaultInstance();
      }

      /**
       * Never throws, because isInitialized is always true for this type.
       */
      public qryVCoinResponse build() {
        qryVCoinResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * In plain-list form, an owned list is wrapped unmodifiable and its ownership bit cleared
       * before the message receives it, so message and builder share the list and any later
       * builder edit must copy first. Example: after entries are added the bit is set; build wraps
       * the list and clears the bit; a further edit through ensureVcoinleftlistIsMutable copies
       * into a new ArrayList and leaves the built message unchanged.
       */
      public qryVCoinResponse buildPartial() {
        qryVCoinResponse result = new qryVCoinResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.cALLSEQUENCE_ = cALLSEQUENCE_;
        result.cALLVERSION_ = cALLVERSION_;
        result.recordtime_ = recordtime_;
        result.vcointotal_ = vcointotal_;
        if (vcoinleftlistBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            vcoinleftlist_ = Collections.unmodifiableList(vcoinleftlist_);
            bitField0_ = (bitField0_ & 0xFFFFFFEF);
          }
          result.vcoinleftlist_ = vcoinleftlist_;
        } else {
          // In field-builder form the field builder produces the list of built entries instead.
          result.vcoinleftlist_ = vcoinleftlistBuilder_.build();
        }
        // The message's own bitField0_ receives to_bitField0_, which nothing in this method
        // changes from 0.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public ResponseBuilder mergeFrom(Message other) {
        // A response goes to mergeResponse; any other message type goes through the base class's
        // reflective merge.
        if (other instanceof qryVCoinResponse) {
          return mergeResponse((qryVCoinResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The scalars follow the nonzero rule of the other merges. Entries from the other message
       * are appended after the existing ones and never replace them.
       */
      public ResponseBuilder mergeResponse(qryVCoinResponse other) {
        if (other == qryVCoinResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCALLSEQUENCE(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCALLVERSION(other.getCALLVERSION());
        }
        if (other.getRecordtime() != 0) {
          setRecordtime(other.getRecordtime());
        }
        if (other.getVcointotal() != 0.0F) {
          setVcointotal(other.getVcointotal());
        }
        if (vcoinleftlistBuilder_ == null) {
          // If this builder's list is empty, it adopts the other message's list object and marks
          // it not owned, avoiding a copy; otherwise it copies into an owned ArrayList and
          // appends. Example: a builder with 2 entries merged with a message holding 3 ends with
          // 5, in that order.
          if (!other.vcoinleftlist_.isEmpty()) {
            if (vcoinleftlist_.isEmpty()) {
              vcoinleftlist_ = other.vcoinleftlist_;
              bitField0_ = (bitField0_ & 0xFFFFFFEF);
            } else {
              ensureVcoinleftlistIsMutable();
              vcoinleftlist_.addAll(other.vcoinleftlist_);
            }
            onChanged();
          }
        } else {
          // In field-builder form, an empty field builder is disposed of and replaced by the
          // adopted list, and a new field builder is created only if alwaysUseFieldBuilders is
          // set; a non-empty one appends the other message's entries.
          if (!other.vcoinleftlist_.isEmpty()) {
            if (vcoinleftlistBuilder_.isEmpty()) {
              vcoinleftlistBuilder_.dispose();
              vcoinleftlistBuilder_ = null;
              vcoinleftlist_ = other.vcoinleftlist_;
              bitField0_ = (bitField0_ & 0xFFFFFFEF);
              vcoinleftlistBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getVcoinleftlistFieldBuilder() : null;
            } else {
              vcoinleftlistBuilder_.addAllMessages(other.vcoinleftlist_);
            }
          }
        }
        // This runs once more even when the list was left as it was.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * As in the other builders, a parse error still merges the scalars and entries read before
       * it, then rethrows.
       */
      public ResponseBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        qryVCoinResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (qryVCoinResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeResponse(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bit 0x10 is used. Set means vcoinleftlist_ is an ArrayList this builder created and
       * may change in place; clear means the list is shared or immutable and must be copied before
       * any change.
       */
      private int bitField0_;

      private int cALLSEQUENCE_ ;
      /**
       * <code>optional uint32 CALLSEQUENCE = 1;</code>
       */
      public ResponseBuilder setCALLSEQUENCE(int value) {
        
        // Any int is accepted, with the same unsigned reading as the message getter.
        cALLSEQUENCE_ = value;
        onChanged();
        return this;
      }

      private int cALLVERSION_ ;
      /**
       * <code>optional uint32 CALLVERSION = 2;</code>
       */
      public ResponseBuilder setCALLVERSION(int value) {
        
        cALLVERSION_ = value;
        onChanged();
        return this;
      }

      private int recordtime_ ;
      /**
       * <code>optional fixed32 recordtime = 3;</code>
       */
      public ResponseBuilder setRecordtime(int value) {
        
        recordtime_ = value;
        onChanged();
        return this;
      }

      private float vcointotal_ ;
      /**
       * <code>optional float vcointotal = 4;</code>
       */
      public ResponseBuilder setVcointotal(float value) {
        
        vcointotal_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with the ownership bit clear, so the first edit
       * copies it.
       */
      private List<vcoinleftlist> vcoinleftlist_ =
        Collections.emptyList();
      /**
       * Copy-on-write step: when the bit is clear, it copies the current entries into a new
       * ArrayList and sets the bit, so a run of edits pays for only one copy.
       */
      private void ensureVcoinleftlistIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          vcoinleftlist_ = new ArrayList<vcoinleftlist>(vcoinleftlist_);
          bitField0_ |= 0x00000010;
        }
      }

      /**
       * Null until getVcoinleftlistFieldBuilder runs; once it is set, the builder's list lives
       * here instead of in vcoinleftlist_.
       */
      private RepeatedFieldBuilder<
          vcoinleftlist, com.belvazo.hyh.proto.user.VcoinleftlistBuilder, vcoinleftlistOrBuilder> vcoinleftlistBuilder_;

      /**
       * Created lazily, once. It receives the current list, whether this builder owns that list,
       * the parent for change notices and the builder's clean state. Nulling vcoinleftlist_
       * afterwards makes the field builder the only holder of the entries.
       */
      private RepeatedFieldBuilder<
          vcoinleftlist, com.belvazo.hyh.proto.user.VcoinleftlistBuilder, vcoinleftlistOrBuilder>
          getVcoinleftlistFieldBuilder() {
        if (vcoinleftlistBuilder_ == null) {
          vcoinleftlistBuilder_ = new RepeatedFieldBuilder<
              vcoinleftlist, com.belvazo.hyh.proto.user.VcoinleftlistBuilder, vcoinleftlistOrBuilder>(
                  vcoinleftlist_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          vcoinleftlist_ = null;
        }
        return vcoinleftlistBuilder_;
      }

      /**
       * Both hooks discard unknown fields, in line with the message's getUnknownFields returning
       * the empty set.
       */
      @Override
      public final ResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final ResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Compared by identity in toBuilder and mergeResponse; its list is the shared empty list.
     */
    private static final qryVCoinResponse DEFAULT_INSTANCE = new qryVCoinResponse();

    public static qryVCoinResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses the response, including its nested entries, through the entry type's parser; it
     * unwraps the constructor's RuntimeException into the checked exception.
     */
    private static final Parser<qryVCoinResponse>
        PARSER = new AbstractParser<qryVCoinResponse>() {
      public qryVCoinResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new qryVCoinResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof
              InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)
                e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<qryVCoinResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<qryVCoinResponse> getParserForType() {
      return PARSER;
    }

    public qryVCoinResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Returns the descriptor that the static initialiser stores through the assigner callback.
   */
  public static FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  /**
   * Written once, by the assigner inside the static initialiser.
   */
  private static FileDescriptor
      fileDescriptor;
  static {
    // Serialized descriptor of the whole file, split across array elements that the library joins
    // before parsing. Editing its escapes by hand would change the field names, numbers or types
    // that reflection sees.
    String[] descriptorData = {
      "\n\023HyhVCoinQuery.proto\"z\n\017qryVCoinRequest" +
      "\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 " +
      "\001(\r\022\023\n\013operatetype\030\003 \001(\r\022\023\n\013forceupdate\030" +
      "\004 \001(\010\022\022\n\nlastupdate\030\005 \001(\007\"\214\001\n\020qryVCoinRe" +
      "sponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERS" +
      "ION\030\002 \001(\r\022\022\n\nrecordtime\030\003 \001(\007\022\022\n\nvcointo" +
      "tal\030\004 \001(\002\022%\n\rvcoinleftlist\030\005 \003(\0132\016.vcoin" +
      "leftlist\"\221\001\n\rvcoinleftlist\022\021\n\tvcoinleft\030" +
      "\001 \001(\002\022\016\n\006typeid\030\002 \001(\r\022\022\n\ntypecnname\030\003 \001(" +
      "\014\022\022\n\ntypeenname\030\004 \001(\014\022\021\n\tshortdesc\030\005 \001(\014",
    "\022\021\n\tstartdate\030\006 \001(\007\022\017\n\007enddate\030\007 \001(\007B0\n\032c" +
    "om.belvazo.hyh.proto.userB\022HyhVCoinQueryP" +
    "rotob\006proto3"
    };
    // The library calls this back with the built descriptor. Storing it is what lets
    // getDescriptor() work on the lines that follow, and the null return means no extension
    // registry is supplied.
    FileDescriptor.InternalDescriptorAssigner assigner =
        new FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          FileDescriptor root) {
        fileDescriptor = root;
        return null;
      }
    };
    // The empty array means the file depends on no other descriptor files.
    FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new FileDescriptor[] { }, assigner);
    // Indexes 0, 1 and 2 follow the order in which descriptorData declares its message types; if
    // they disagree with it, a class would read another type's descriptor.
    qryVCoinRequestDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names are listed in field-number order. The accessor table adds prefixes such as get
    // and set to each name to find the accessors by reflection, so spelling and case must match
    // the method names, as in Operatetype for getOperatetype.
    qryVCoinRequestFieldAccessorTable = new
      FieldAccessorTable(
          qryVCoinRequestDescriptor,
          new String[] { "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Forceupdate", "Lastupdate", });
    qryVCoinResponseDescriptor =
      getDescriptor().getMessageTypes().get(1);
    // Vcoinleftlist is the repeated field, so its accessors are looked up under list-style names
    // such as getVcoinleftlistList and getVcoinleftlistCount.
    qryVCoinResponseFieldAccessorTable = new
      FieldAccessorTable(
          qryVCoinResponseDescriptor,
          new String[] { "CALLSEQUENCE", "CALLVERSION", "Recordtime", "Vcointotal", "Vcoinleftlist", });
    vcoinleftlistDescriptor =
      getDescriptor().getMessageTypes().get(2);
    // The seven names must line up with the entry's seven fields in number order, from Vcoinleft
    // for field 1 to Enddate for field 7.
    vcoinleftlistFieldAccessorTable = new
      FieldAccessorTable(
          vcoinleftlistDescriptor,
          new String[] { "Vcoinleft", "Typeid", "Typecnname", "Typeenname", "Shortdesc", "Startdate", "Enddate", });
  }
}
