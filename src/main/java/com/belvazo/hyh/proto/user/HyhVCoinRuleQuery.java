/*
 * Defines three immutable proto3 message types with their builders: a request with two call
 * counters, an operation type and two fixed32 times; a response with the same counters and times,
 * a byte blob and a repeated list of rule entries; and the rule entry itself, with a uint32 id and
 * three byte fields. Bytes come in through the static parseFrom or parseDelimitedFrom methods,
 * which pass them to each type's PARSER and then to a private constructor that walks the tags.
 * Messages go back out through writeTo, whose byte count getSerializedSize caches. Changes are
 * made only on a Builder, whose buildPartial copies its fields into a new message. The outer
 * class's static block builds the descriptors and accessor tables that getDescriptor and the
 * reflective paths of all three types read, and unknown fields are skipped while parsing and never
 * kept.
 */
package com.belvazo.hyh.proto.user;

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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups the three message classes and owns the static descriptor fields they read; touching any
 * type's getDescriptor first loads this class, which runs the static block at the end.
 */
public final class HyhVCoinRuleQuery {
  /**
   * Declares no accessors of its own, so code holding a VcoinruleOrBuilder reaches the fields only
   * through the reflective MessageOrBuilder methods, not typed getters.
   */
  public interface VcoinruleOrBuilder extends
      // @@protoc_insertion_point(interface_extends:vcoinrule)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code vcoinrule}
   */
  public  static final class vcoinrule extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:vcoinrule)
      VcoinruleOrBuilder {
    // Use vcoinrule.newBuilder() to construct.
    private vcoinrule(GeneratedMessage.Builder<?> builder) {
      // Field values are assigned by Builder.buildPartial right after this call; until then
      // typerule_ and the other ByteString fields are still null, because this constructor does
      // not run the no-argument one.
      super(builder);
    }
    /**
     * Sets the proto3 defaults; it backs DEFAULT_INSTANCE and is the first step of the parsing
     * constructor, so any field missing from the input keeps these values.
     */
    private vcoinrule() {
      typeid_ = 0;
      typerule_ = ByteString.EMPTY;
      typecnname_ = ByteString.EMPTY;
      typeenname_ = ByteString.EMPTY;
    }

    /**
     * Returns the shared empty set for every instance because the parsing constructor drops
     * unknown tags instead of collecting them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tag after tag until readTag returns 0 at end of input or skipField reports an
     * end-group tag. A tag is the field number shifted left by three, or-ed with the wire type, so
     * 8 is field 1 as a varint and 18, 26 and 34 are fields 2, 3 and 4 as length-delimited bytes;
     * any other tag is skipped. If a field number repeats, the last value read wins.
     */
    private vcoinrule(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // default is written before the numbered cases, but Java matches case labels wherever
          // they sit, so the known tags still reach their own branches.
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

              // uint32 is read into a signed int, so a wire value above 2147483647 shows up
              // negative here.
              typeid_ = input.readUInt32();
              break;
            }
            case 18: {

              typerule_ = input.readBytes();
              break;
            }
            case 26: {

              typecnname_ = input.readBytes();
              break;
            }
            case 34: {

              typeenname_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse errors leave the constructor wrapped in a RuntimeException with this partly filled
        // message attached; PARSER.parsePartialFrom unwraps it so callers see an
        // InvalidProtocolBufferException.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures become the same protobuf exception type, so the unwrapping in PARSER
        // handles both cases alike.
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Sits in finally, so it runs on the success path and the error path alike.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the static field filled by the outer class's static block; referencing it forces that
     * block to have run.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return HyhVCoinRuleQuery.vcoinruleDescriptor;
    }

    /**
     * Makes sure the shared table has resolved its accessors for this class and its Builder before
     * handing it out; the reflective getField and setField paths of the base class depend on it.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return HyhVCoinRuleQuery.vcoinruleFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              vcoinrule.class, Builder.class);
    }

    /**
     * The field numbers match the tags decoded above: field 1 with wire type 0 gives tag 1 << 3 |
     * 0 = 8.
     */
    public static final int TYPEID_FIELD_NUMBER = 1;
    /**
     * Assigned only by the constructors and Builder.buildPartial, so its value does not change
     * once a message is built.
     */
    private int typeid_;
    /**
     * <code>uint32 typeid = 1;</code>
     */
    public int getTypeid() {
      return typeid_;
    }

    public static final int TYPERULE_FIELD_NUMBER = 2;
    /**
     * Never null in a built or parsed message: the no-argument constructor and the builder both
     * start it at ByteString.EMPTY, readBytes returns a value, and the builder setter rejects
     * null.
     */
    private ByteString typerule_;
    /**
     * <code>bytes typerule = 2;</code>
     */
    public ByteString getTyperule() {
      return typerule_;
    }

    public static final int TYPECNNAME_FIELD_NUMBER = 3;
    private ByteString typecnname_;
    /**
     * <code>bytes typecnname = 3;</code>
     */
    public ByteString getTypecnname() {
      return typecnname_;
    }

    public static final int TYPEENNAME_FIELD_NUMBER = 4;
    private ByteString typeenname_;
    /**
     * <code>bytes typeenname = 4;</code>
     */
    public ByteString getTypeenname() {
      return typeenname_;
    }

    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call because no field is
     * required, so 0 is never stored.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields holding the proto3 default (0 or empty bytes) are left off the wire, and a reader
      // gets that same default back, so a field set to 0 and one never set look the same. Fields
      // are written in field-number order.
      if (typeid_ != 0) {
        output.writeUInt32(1, typeid_);
      }
      if (!typerule_.isEmpty()) {
        output.writeBytes(2, typerule_);
      }
      if (!typecnname_.isEmpty()) {
        output.writeBytes(3, typecnname_);
      }
      if (!typeenname_.isEmpty()) {
        output.writeBytes(4, typeenname_);
      }
    }

    /**
     * Caches the result in the inherited memoizedSize, which is -1 until the first call; the
     * message cannot change afterwards, so the cache never goes stale. Example: typeid 5 and a
     * 3-byte typerule give 1 tag byte plus 1 varint byte, then 1 tag byte, 1 length byte and 3
     * data bytes, 7 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (typeid_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, typeid_);
      }
      if (!typerule_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(2, typerule_);
      }
      if (!typecnname_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(3, typecnname_);
      }
      if (!typeenname_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(4, typeenname_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Each parseFrom overload hands off to PARSER; AbstractParser's parseFrom also checks
     * isInitialized, which always passes here. The registry argument changes nothing for this type
     * because its parsing constructor never reads it.
     */
    public static vcoinrule parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vcoinrule parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vcoinrule parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vcoinrule parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vcoinrule parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static vcoinrule parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream; AbstractParser returns null when the stream is already at
     * its end before the prefix.
     */
    public static vcoinrule parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static vcoinrule parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static vcoinrule parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static vcoinrule parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the short branch of toBuilder and returns a blank Builder
     * without any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype through mergeFrom, so only its non-default fields are copied; the rest
     * already hold defaults in the fresh builder.
     */
    public static Builder newBuilder(vcoinrule prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other instance seeds
     * the new builder with its non-default fields.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builds a builder attached to a parent builder so that its onChanged calls are passed upward;
     * the base class uses this when the message sits inside another builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code vcoinrule}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:vcoinrule)
        VcoinruleOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinRuleQuery.vcoinruleFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                vcoinrule.class, Builder.class);
      }

      /**
       * Private, so builders come only from newBuilder, toBuilder or newBuilderForType.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Has nothing to set up because this type has no repeated or message fields; both
       * constructors still call it.
       */
      private void maybeForceBuilderInitialization() {
        if (vcoinrule.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets each field to the same default the no-argument message constructor uses, so build()
       * straight after clear() gives a message equal in content to getDefaultInstance().
       */
      public Builder clear() {
        super.clear();
        typeid_ = 0;

        typerule_ = ByteString.EMPTY;

        typecnname_ = ByteString.EMPTY;

        typeenname_ = ByteString.EMPTY;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return HyhVCoinRuleQuery.vcoinruleDescriptor;
      }

      public vcoinrule getDefaultInstanceForType() {
        return vcoinrule.getDefaultInstance();
      }

      /**
       * The message's isInitialized always returns true, so build never throws here and returns
       * the same thing buildPartial does.
       */
      public vcoinrule build() {
        vcoinrule result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the field values into a new message. ByteString values are immutable, so the
       * builder and the message may share them, and later setter calls on the builder do not
       * change the built message.
       */
      public vcoinrule buildPartial() {
        vcoinrule result = new vcoinrule(this);
        result.typeid_ = typeid_;
        result.typerule_ = typerule_;
        result.typecnname_ = typecnname_;
        result.typeenname_ = typeenname_;
        onBuilt();
        return result;
      }

      /**
       * Another vcoinrule takes the typed merge below; any other Message type goes to the base
       * class's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof vcoinrule) {
          return mergeFrom((vcoinrule)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * For each field of other that differs from its default, other's value replaces this
       * builder's; default fields leave this builder alone, so a typeid of 0 in other never clears
       * a typeid set here. Bytes fields are compared by reference with ByteString.EMPTY, so only
       * that shared empty instance is skipped.
       */
      public Builder mergeFrom(vcoinrule other) {
        // Merging the shared default instance would change nothing, so it returns at once without
        // calling onChanged.
        if (other == vcoinrule.getDefaultInstance()) return this;
        if (other.getTypeid() != 0) {
          setTypeid(other.getTypeid());
        }
        if (other.getTyperule() != ByteString.EMPTY) {
          setTyperule(other.getTyperule());
        }
        if (other.getTypecnname() != ByteString.EMPTY) {
          setTypecnname(other.getTypecnname());
        }
        if (other.getTypeenname() != ByteString.EMPTY) {
          setTypeenname(other.getTypeenname());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses with parsePartialFrom and merges the result in finally, so after a parse error the
       * fields read before the failure are still merged into this builder, and then the exception
       * is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        vcoinrule parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The unfinished message is the partly filled one that the parsing constructor attached
          // before throwing.
          parsedMessage = (vcoinrule) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The builder's own copies of the fields; they reach a message only when buildPartial runs.
       */
      private int typeid_ ;
      /**
       * <code>uint32 typeid = 1;</code>
       */
      public Builder setTypeid(int value) {
        
        // Any int is accepted, including 0, which writeTo then leaves off the wire.
        typeid_ = value;
        onChanged();
        return this;
      }

      private ByteString typerule_ = ByteString.EMPTY;
      /**
       * <code>bytes typerule = 2;</code>
       */
      public Builder setTyperule(ByteString value) {
        // null is rejected; pass ByteString.EMPTY to clear the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        typerule_ = value;
        onChanged();
        return this;
      }

      private ByteString typecnname_ = ByteString.EMPTY;
      /**
       * <code>bytes typecnname = 3;</code>
       */
      public Builder setTypecnname(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        typecnname_ = value;
        onChanged();
        return this;
      }

      private ByteString typeenname_ = ByteString.EMPTY;
      /**
       * <code>bytes typeenname = 4;</code>
       */
      public Builder setTypeenname(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        typeenname_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the argument and returns this, so unknown fields can never be attached through the
       * builder.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:vcoinrule)
    }

    // @@protoc_insertion_point(class_scope:vcoinrule)
    private static final vcoinrule DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field holds its default; newBuilder,
      // toBuilder and the typed mergeFrom compare against this instance by identity.
      DEFAULT_INSTANCE = new vcoinrule();
    }

    public static vcoinrule getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The one parser for this type, shared by the static parse methods, parser(),
     * getParserForType() and the response's parsing of its nested rule list.
     */
    private static final Parser<vcoinrule>
        PARSER = new AbstractParser<vcoinrule>() {
      public vcoinrule parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new vcoinrule(input, extensionRegistry);
        } catch (RuntimeException e) {
          // unwrap parse errors raised inside the constructor
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            // Hands the original parse exception back, with its unfinished message, as the checked
            // type that parsePartialFrom declares.
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<vcoinrule> parser() {
      return PARSER;
    }

    @Override
    public Parser<vcoinrule> getParserForType() {
      return PARSER;
    }

    public vcoinrule getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Also declares no accessors, so typed reads need the concrete message or builder class.
   */
  public interface QueryVCoinRuleRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:queryVCoinRuleRequest)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code queryVCoinRuleRequest}
   */
  public  static final class queryVCoinRuleRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:queryVCoinRuleRequest)
      QueryVCoinRuleRequestOrBuilder {
    // Use queryVCoinRuleRequest.newBuilder() to construct.
    private queryVCoinRuleRequest(GeneratedMessage.Builder<?> builder) {
      // Fields are left at Java defaults until Builder.buildPartial assigns them right after this
      // call.
      super(builder);
    }
    /**
     * Defaults for DEFAULT_INSTANCE and the starting state of the parsing constructor; all five
     * fields are ints, so there are no null values to guard against.
     */
    private queryVCoinRuleRequest() {
      callsequence_ = 0;
      callversion_ = 0;
      operatetype_ = 0;
      typeruletime_ = 0;
      longdesctime_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Same loop as vcoinrule's. Tags 8, 16 and 24 are fields 1 to 3 as varints; 37 is field 4 (4
     * << 3 | 5) and 45 is field 5 (5 << 3 | 5), both wire type 5, a fixed four-byte little-endian
     * value. An int field sent with a different wire type has a different tag and is skipped.
     */
    private queryVCoinRuleRequest(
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
            case 8: {

              callsequence_ = input.readUInt32();
              break;
            }
            case 16: {

              callversion_ = input.readUInt32();
              break;
            }
            case 24: {

              operatetype_ = input.readUInt32();
              break;
            }
            case 37: {

              // readFixed32 always takes exactly four bytes; the unsigned wire value is kept in a
              // signed int, so values of 2^31 and above read as negative.
              typeruletime_ = input.readFixed32();
              break;
            }
            case 45: {

              longdesctime_ = input.readFixed32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled request goes out with the exception; PARSER unwraps the
        // RuntimeException again.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs in finally, on the success path and the error path alike.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Reads the descriptor slot that the static block fills from message type index 0.
      return HyhVCoinRuleQuery.queryVCoinRuleRequestDescriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return HyhVCoinRuleQuery.queryVCoinRuleRequestFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              queryVCoinRuleRequest.class, Builder.class);
    }

    /**
     * The getters keep the upper-case spelling of the first two field names, while the builder
     * setters use setCallsequence and setCallversion.
     */
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callsequence_;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return callsequence_;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callversion_;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return callversion_;
    }

    public static final int OPERATETYPE_FIELD_NUMBER = 3;
    private int operatetype_;
    /**
     * <code>uint32 operatetype = 3;</code>
     */
    public int getOperatetype() {
      return operatetype_;
    }

    /**
     * typeruletime is field 4 here but field 3 in queryVCoinRuleResponse, and longdesctime is 5
     * here but 4 there; code copying values between the two types should use the getters and
     * setters, not these constants.
     */
    public static final int TYPERULETIME_FIELD_NUMBER = 4;
    private int typeruletime_;
    /**
     * <code>fixed32 typeruletime = 4;</code>
     */
    public int getTyperuletime() {
      return typeruletime_;
    }

    public static final int LONGDESCTIME_FIELD_NUMBER = 5;
    private int longdesctime_;
    /**
     * <code>fixed32 longdesctime = 5;</code>
     */
    public int getLongdesctime() {
      return longdesctime_;
    }

    /**
     * Same memo as in vcoinrule: only 1 is ever stored, because no field is required.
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
     * A non-zero fixed32 field always costs 5 bytes (one tag byte and four data bytes), while a
     * small uint32 such as 1 costs only 2.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callsequence_ != 0) {
        output.writeUInt32(1, callsequence_);
      }
      if (callversion_ != 0) {
        output.writeUInt32(2, callversion_);
      }
      if (operatetype_ != 0) {
        output.writeUInt32(3, operatetype_);
      }
      if (typeruletime_ != 0) {
        output.writeFixed32(4, typeruletime_);
      }
      if (longdesctime_ != 0) {
        output.writeFixed32(5, longdesctime_);
      }
    }

    /**
     * Example: callsequence 300 needs two varint bytes (it is above 127) plus one tag byte, 3 in
     * total; a non-zero typeruletime adds 5, giving 8 bytes. The result is stored in memoizedSize
     * for later calls.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callsequence_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, callsequence_);
      }
      if (callversion_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, callversion_);
      }
      if (operatetype_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, operatetype_);
      }
      if (typeruletime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(4, typeruletime_);
      }
      if (longdesctime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(5, longdesctime_);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * As with vcoinrule, the registry argument has no effect because the parsing constructor does
     * not use it.
     */
    public static queryVCoinRuleRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryVCoinRuleRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryVCoinRuleRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryVCoinRuleRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryVCoinRuleRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryVCoinRuleRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed request; returns null if the stream is already at its end.
     */
    public static queryVCoinRuleRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static queryVCoinRuleRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static queryVCoinRuleRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryVCoinRuleRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(queryVCoinRuleRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a blank builder; any other instance seeds it with its non-zero
     * fields.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified through onChanged whenever this builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code queryVCoinRuleRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:queryVCoinRuleRequest)
        QueryVCoinRuleRequestOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinRuleQuery.queryVCoinRuleRequestFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                queryVCoinRuleRequest.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Nothing to prepare, because all five fields are plain ints.
       */
      private void maybeForceBuilderInitialization() {
        if (queryVCoinRuleRequest.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Returns all five ints to 0, matching the defaults of the no-argument constructor.
       */
      public Builder clear() {
        super.clear();
        callsequence_ = 0;

        callversion_ = 0;

        operatetype_ = 0;

        typeruletime_ = 0;

        longdesctime_ = 0;

        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return HyhVCoinRuleQuery.queryVCoinRuleRequestDescriptor;
      }

      public queryVCoinRuleRequest getDefaultInstanceForType() {
        return queryVCoinRuleRequest.getDefaultInstance();
      }

      /**
       * Never throws, because isInitialized on the request always returns true.
       */
      public queryVCoinRuleRequest build() {
        queryVCoinRuleRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the five ints into a new message; ints are copied by value, so later setter calls
       * do not reach the built message.
       */
      public queryVCoinRuleRequest buildPartial() {
        queryVCoinRuleRequest result = new queryVCoinRuleRequest(this);
        result.callsequence_ = callsequence_;
        result.callversion_ = callversion_;
        result.operatetype_ = operatetype_;
        result.typeruletime_ = typeruletime_;
        result.longdesctime_ = longdesctime_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof queryVCoinRuleRequest) {
          return mergeFrom((queryVCoinRuleRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each non-zero field of other, so a 0 in other cannot reset a value already set
       * here. Example: this builder has operatetype 2 and other has operatetype 0 and callsequence
       * 7; the result has operatetype 2 and callsequence 7.
       */
      public Builder mergeFrom(queryVCoinRuleRequest other) {
        if (other == queryVCoinRuleRequest.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallsequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallversion(other.getCALLVERSION());
        }
        if (other.getOperatetype() != 0) {
          setOperatetype(other.getOperatetype());
        }
        if (other.getTyperuletime() != 0) {
          setTyperuletime(other.getTyperuletime());
        }
        if (other.getLongdesctime() != 0) {
          setLongdesctime(other.getLongdesctime());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error, the fields read so far are merged in finally before the exception is
       * rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        queryVCoinRuleRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (queryVCoinRuleRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int callsequence_ ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCallsequence(int value) {
        
        // Any int is accepted; 0 makes writeTo omit the field.
        callsequence_ = value;
        onChanged();
        return this;
      }

      private int callversion_ ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCallversion(int value) {
        
        callversion_ = value;
        onChanged();
        return this;
      }

      private int operatetype_ ;
      /**
       * <code>uint32 operatetype = 3;</code>
       */
      public Builder setOperatetype(int value) {
        
        operatetype_ = value;
        onChanged();
        return this;
      }

      private int typeruletime_ ;
      /**
       * <code>fixed32 typeruletime = 4;</code>
       */
      public Builder setTyperuletime(int value) {
        
        // The value is written as four raw bytes, so negative ints round-trip unchanged.
        typeruletime_ = value;
        onChanged();
        return this;
      }

      private int longdesctime_ ;
      /**
       * <code>fixed32 longdesctime = 5;</code>
       */
      public Builder setLongdesctime(int value) {
        
        longdesctime_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the argument, so unknown fields never reach a request.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:queryVCoinRuleRequest)
    }

    // @@protoc_insertion_point(class_scope:queryVCoinRuleRequest)
    private static final queryVCoinRuleRequest DEFAULT_INSTANCE;
    static {
      // All five fields are 0; newBuilder and mergeFrom compare against this instance by identity.
      DEFAULT_INSTANCE = new queryVCoinRuleRequest();
    }

    public static queryVCoinRuleRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared by every static parse method of the request and by getParserForType.
     */
    private static final Parser<queryVCoinRuleRequest>
        PARSER = new AbstractParser<queryVCoinRuleRequest>() {
      public queryVCoinRuleRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new queryVCoinRuleRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // unwrap parse errors raised inside the constructor
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<queryVCoinRuleRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<queryVCoinRuleRequest> getParserForType() {
      return PARSER;
    }

    public queryVCoinRuleRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * No typed accessors here either; the list and its items are read through the concrete response
   * class.
   */
  public interface QueryVCoinRuleResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:queryVCoinRuleResponse)
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code queryVCoinRuleResponse}
   */
  public  static final class queryVCoinRuleResponse extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:queryVCoinRuleResponse)
      QueryVCoinRuleResponseOrBuilder {
    // Use queryVCoinRuleResponse.newBuilder() to construct.
    private queryVCoinRuleResponse(GeneratedMessage.Builder<?> builder) {
      // The list field stays null until Builder.buildPartial assigns it right after this call.
      super(builder);
    }
    /**
     * vcoinrulelist_ starts as the shared immutable Collections.emptyList(), so a response without
     * rules allocates no list.
     */
    private queryVCoinRuleResponse() {
      callsequence_ = 0;
      callversion_ = 0;
      typeruletime_ = 0;
      longdesctime_ = 0;
      longdesc_ = ByteString.EMPTY;
      vcoinrulelist_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Besides the scalar tags (8 and 16 as varints, 29 and 37 as fixed32 for fields 3 and 4, 42 as
     * the bytes of field 5), tag 50 is field 6 with wire type 2, and each occurrence carries one
     * embedded vcoinrule.
     */
    private queryVCoinRuleResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A local flag word: bit 0x20 records that vcoinrulelist_ has been replaced by a private
      // ArrayList, so the first tag 50 creates the list and later ones reuse it.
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

              callsequence_ = input.readUInt32();
              break;
            }
            case 16: {

              callversion_ = input.readUInt32();
              break;
            }
            case 29: {

              typeruletime_ = input.readFixed32();
              break;
            }
            case 37: {

              longdesctime_ = input.readFixed32();
              break;
            }
            case 42: {

              longdesc_ = input.readBytes();
              break;
            }
            case 50: {
              // Example: three tag-50 records create the list once and append three rules in wire
              // order; duplicate rules are kept as separate entries.
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                vcoinrulelist_ = new ArrayList<vcoinrule>();
                mutable_bitField0_ |= 0x00000020;
              }
              // readMessage reads the length prefix, limits the stream to that many bytes and lets
              // vcoinrule's parser consume them, passing the registry along.
              vcoinrulelist_.add(
                  input.readMessage(vcoinrule.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Seals the list in finally, so both a finished message and an unfinished one attached to
        // an exception expose a read-only list; with no tag 50 the list stays the empty list set
        // by the no-argument constructor.
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          vcoinrulelist_ = Collections.unmodifiableList(vcoinrulelist_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Reads the descriptor slot that the static block fills from message type index 1.
      return HyhVCoinRuleQuery.queryVCoinRuleResponseDescriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return HyhVCoinRuleQuery.queryVCoinRuleResponseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              queryVCoinRuleResponse.class, Builder.class);
    }

    private int bitField0_;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callsequence_;
    /**
     * <code>uint32 CALLSEQUENCE = 1;</code>
     */
    public int getCALLSEQUENCE() {
      return callsequence_;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callversion_;
    /**
     * <code>uint32 CALLVERSION = 2;</code>
     */
    public int getCALLVERSION() {
      return callversion_;
    }

    public static final int TYPERULETIME_FIELD_NUMBER = 3;
    private int typeruletime_;
    /**
     * <code>fixed32 typeruletime = 3;</code>
     */
    public int getTyperuletime() {
      return typeruletime_;
    }

    public static final int LONGDESCTIME_FIELD_NUMBER = 4;
    private int longdesctime_;
    /**
     * <code>fixed32 longdesctime = 4;</code>
     */
    public int getLongdesctime() {
      return longdesctime_;
    }

    public static final int LONGDESC_FIELD_NUMBER = 5;
    private ByteString longdesc_;
    /**
     * <code>bytes longdesc = 5;</code>
     */
    public ByteString getLongdesc() {
      return longdesc_;
    }

    /**
     * Field 6 is repeated, so on the wire it appears once per rule rather than once for the whole
     * list.
     */
    public static final int VCOINRULELIST_FIELD_NUMBER = 6;
    private List<vcoinrule> vcoinrulelist_;
    /**
     * <code>repeated .vcoinrule vcoinrulelist = 6;</code>
     */
    public List<vcoinrule> getVcoinrulelistList() {
      // Returns the stored list itself, not a copy.
      return vcoinrulelist_;
    }
    /**
     * <code>repeated .vcoinrule vcoinrulelist = 6;</code>
     */
    public List<? extends VcoinruleOrBuilder>
        getVcoinrulelistOrBuilderList() {
      // The same list object as getVcoinrulelistList, seen through the wider element type.
      return vcoinrulelist_;
    }
    /**
     * <code>repeated .vcoinrule vcoinrulelist = 6;</code>
     */
    public int getVcoinrulelistCount() {
      // 0 for a response with no rules, because the field is never null once built or parsed.
      return vcoinrulelist_.size();
    }
    /**
     * <code>repeated .vcoinrule vcoinrulelist = 6;</code>
     */
    public vcoinrule getVcoinrulelist(int index) {
      // Throws IndexOutOfBoundsException when index is outside 0 to count minus 1.
      return vcoinrulelist_.get(index);
    }
    /**
     * <code>repeated .vcoinrule vcoinrulelist = 6;</code>
     */
    public VcoinruleOrBuilder getVcoinrulelistOrBuilder(
        int index) {
      return vcoinrulelist_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each rule goes out as its own tag-50 record in list order, so a reader rebuilds the same
     * order; an empty list writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (callsequence_ != 0) {
        output.writeUInt32(1, callsequence_);
      }
      if (callversion_ != 0) {
        output.writeUInt32(2, callversion_);
      }
      if (typeruletime_ != 0) {
        output.writeFixed32(3, typeruletime_);
      }
      if (longdesctime_ != 0) {
        output.writeFixed32(4, longdesctime_);
      }
      if (!longdesc_.isEmpty()) {
        output.writeBytes(5, longdesc_);
      }
      for (int i = 0; i < vcoinrulelist_.size(); i++) {
        output.writeMessage(6, vcoinrulelist_.get(i));
      }
    }

    /**
     * Each rule adds one tag byte, a length varint and its own serialized size, which that rule
     * caches on its own. Example: a rule of 7 bytes adds 1 + 1 + 7 = 9.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callsequence_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, callsequence_);
      }
      if (callversion_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, callversion_);
      }
      if (typeruletime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, typeruletime_);
      }
      if (longdesctime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(4, longdesctime_);
      }
      if (!longdesc_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, longdesc_);
      }
      for (int i = 0; i < vcoinrulelist_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, vcoinrulelist_.get(i));
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Unlike the other two types, the registry here is passed on to each nested rule's parse,
     * although that type's constructor does not read it.
     */
    public static queryVCoinRuleResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryVCoinRuleResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryVCoinRuleResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static queryVCoinRuleResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static queryVCoinRuleResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryVCoinRuleResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response, rules included; returns null if the stream is already at
     * its end.
     */
    public static queryVCoinRuleResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static queryVCoinRuleResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static queryVCoinRuleResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static queryVCoinRuleResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(queryVCoinRuleResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // A copy made by mergeFrom takes over the rule list by reference, without copying, because a
      // fresh builder's list is empty.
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
     * Protobuf type {@code queryVCoinRuleResponse}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:queryVCoinRuleResponse)
        QueryVCoinRuleResponseOrBuilder {
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhVCoinRuleQuery.queryVCoinRuleResponseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                queryVCoinRuleResponse.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the repeated field builder at once only when the inherited alwaysUseFieldBuilders
       * flag is set; otherwise the rules stay in a plain list until getVcoinrulelistFieldBuilder
       * is called.
       */
      private void maybeForceBuilderInitialization() {
        if (queryVCoinRuleResponse.alwaysUseFieldBuilders) {
          getVcoinrulelistFieldBuilder();
        }
      }
      public Builder clear() {
        super.clear();
        callsequence_ = 0;

        callversion_ = 0;

        typeruletime_ = 0;

        longdesctime_ = 0;

        longdesc_ = ByteString.EMPTY;

        // Once a field builder exists the rules live only inside it, so it is cleared in place;
        // otherwise the list is replaced by the empty list and bit 0x20 dropped, since the builder
        // no longer owns a private copy.
        if (vcoinrulelistBuilder_ == null) {
          vcoinrulelist_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          vcoinrulelistBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return HyhVCoinRuleQuery.queryVCoinRuleResponseDescriptor;
      }

      public queryVCoinRuleResponse getDefaultInstanceForType() {
        return queryVCoinRuleResponse.getDefaultInstance();
      }

      /**
       * Never throws, because the response and its rules have no required fields.
       */
      public queryVCoinRuleResponse build() {
        queryVCoinRuleResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public queryVCoinRuleResponse buildPartial() {
        queryVCoinRuleResponse result = new queryVCoinRuleResponse(this);
        int from_bitField0_ = bitField0_;
        result.callsequence_ = callsequence_;
        result.callversion_ = callversion_;
        result.typeruletime_ = typeruletime_;
        result.longdesctime_ = longdesctime_;
        result.longdesc_ = longdesc_;
        // When the builder owns a mutable list (bit 0x20), it is wrapped read-only and the bit
        // cleared before being handed over; the builder then shares that wrapped list, and
        // ensureVcoinrulelistIsMutable copies it before any later change, so edits after build
        // never reach the built message.
        if (vcoinrulelistBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            vcoinrulelist_ = Collections.unmodifiableList(vcoinrulelist_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.vcoinrulelist_ = vcoinrulelist_;
        } else {
          // With a field builder, the list for the message comes from that builder's build.
          result.vcoinrulelist_ = vcoinrulelistBuilder_.build();
        }
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof queryVCoinRuleResponse) {
          return mergeFrom((queryVCoinRuleResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The scalar fields follow the rule used by the request: only non-default values of other
       * are copied, and the bytes field is skipped only when it is the ByteString.EMPTY instance
       * itself.
       */
      public Builder mergeFrom(queryVCoinRuleResponse other) {
        if (other == queryVCoinRuleResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCallsequence(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCallversion(other.getCALLVERSION());
        }
        if (other.getTyperuletime() != 0) {
          setTyperuletime(other.getTyperuletime());
        }
        if (other.getLongdesctime() != 0) {
          setLongdesctime(other.getLongdesctime());
        }
        if (other.getLongdesc() != ByteString.EMPTY) {
          setLongdesc(other.getLongdesc());
        }
        // Without a field builder: if this builder has no rules yet, it takes other's list as it
        // is and clears bit 0x20, putting off any copy; otherwise it makes its own list mutable
        // and appends. Example: 2 rules here and 3 in other give 5, in that order.
        if (vcoinrulelistBuilder_ == null) {
          if (!other.vcoinrulelist_.isEmpty()) {
            if (vcoinrulelist_.isEmpty()) {
              vcoinrulelist_ = other.vcoinrulelist_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensureVcoinrulelistIsMutable();
              vcoinrulelist_.addAll(other.vcoinrulelist_);
            }
            onChanged();
          }
        } else {
          // With a field builder whose list is empty, that builder is disposed and other's list is
          // taken over the same way, a new field builder being made only if alwaysUseFieldBuilders
          // is set; otherwise other's rules are appended through the field builder.
          if (!other.vcoinrulelist_.isEmpty()) {
            if (vcoinrulelistBuilder_.isEmpty()) {
              vcoinrulelistBuilder_.dispose();
              vcoinrulelistBuilder_ = null;
              vcoinrulelist_ = other.vcoinrulelist_;
              bitField0_ = (bitField0_ & ~0x00000020);
              vcoinrulelistBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getVcoinrulelistFieldBuilder() : null;
            } else {
              vcoinrulelistBuilder_.addAllMessages(other.vcoinrulelist_);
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
       * On a parse error, the scalars and rules read so far are merged in finally before the
       * exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        queryVCoinRuleResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (queryVCoinRuleResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bit 0x20 is used: it is set while vcoinrulelist_ is a private ArrayList this builder
       * may change, and clear while the list is shared or read-only.
       */
      private int bitField0_;

      private int callsequence_ ;
      /**
       * <code>uint32 CALLSEQUENCE = 1;</code>
       */
      public Builder setCallsequence(int value) {
        
        callsequence_ = value;
        onChanged();
        return this;
      }

      private int callversion_ ;
      /**
       * <code>uint32 CALLVERSION = 2;</code>
       */
      public Builder setCallversion(int value) {
        
        callversion_ = value;
        onChanged();
        return this;
      }

      private int typeruletime_ ;
      /**
       * <code>fixed32 typeruletime = 3;</code>
       */
      public Builder setTyperuletime(int value) {
        
        typeruletime_ = value;
        onChanged();
        return this;
      }

      private int longdesctime_ ;
      /**
       * <code>fixed32 longdesctime = 4;</code>
       */
      public Builder setLongdesctime(int value) {
        
        longdesctime_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as ByteString.EMPTY, so buildPartial never copies a null into the message.
       */
      private ByteString longdesc_ = ByteString.EMPTY;
      /**
       * <code>bytes longdesc = 5;</code>
       */
      public Builder setLongdesc(ByteString value) {
        // null is rejected; pass ByteString.EMPTY to clear the field.
        if (value == null) {
    throw new NullPointerException();
  }
  
        longdesc_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list and becomes null once getVcoinrulelistFieldBuilder has
       * moved the rules into the field builder, after which only vcoinrulelistBuilder_ holds them.
       */
      private List<vcoinrule> vcoinrulelist_ =
        Collections.emptyList();
      /**
       * Copy on write: a shared or read-only list is copied into a new ArrayList the first time
       * this builder needs to change it; later calls see bit 0x20 and do nothing.
       */
      private void ensureVcoinrulelistIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          vcoinrulelist_ = new ArrayList<vcoinrule>(vcoinrulelist_);
          bitField0_ |= 0x00000020;
         }
      }

      private RepeatedFieldBuilder<
          vcoinrule, vcoinrule.Builder, VcoinruleOrBuilder> vcoinrulelistBuilder_;

      /**
       * Moves the rules into a RepeatedFieldBuilder the first time it is called, passing whether
       * the list is already privately owned, which parent to notify and whether this builder is
       * clean; later calls return the same builder.
       */
      private RepeatedFieldBuilder<
          vcoinrule, vcoinrule.Builder, VcoinruleOrBuilder>
          getVcoinrulelistFieldBuilder() {
        if (vcoinrulelistBuilder_ == null) {
          vcoinrulelistBuilder_ = new RepeatedFieldBuilder<
              vcoinrule, vcoinrule.Builder, VcoinruleOrBuilder>(
                  vcoinrulelist_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          // Nulled so that no path goes on reading the list the field builder now owns.
          vcoinrulelist_ = null;
        }
        return vcoinrulelistBuilder_;
      }
      /**
       * Ignores the argument, so unknown fields never reach a response.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:queryVCoinRuleResponse)
    }

    // @@protoc_insertion_point(class_scope:queryVCoinRuleResponse)
    private static final queryVCoinRuleResponse DEFAULT_INSTANCE;
    static {
      // Its list is the shared empty list and its scalars are at their defaults; mergeFrom returns
      // early when handed this instance.
      DEFAULT_INSTANCE = new queryVCoinRuleResponse();
    }

    public static queryVCoinRuleResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared by the static parse methods and getParserForType; nested rules are parsed by
     * vcoinrule's own parser.
     */
    private static final Parser<queryVCoinRuleResponse>
        PARSER = new AbstractParser<queryVCoinRuleResponse>() {
      public queryVCoinRuleResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new queryVCoinRuleResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // unwrap parse errors raised inside the constructor
          if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static Parser<queryVCoinRuleResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<queryVCoinRuleResponse> getParserForType() {
      return PARSER;
    }

    public queryVCoinRuleResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }


  /**
   * Filled once by the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable of each type; they stay null until that block has run.
   */
  private static  Descriptors.Descriptor
    queryVCoinRuleRequestDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      queryVCoinRuleRequestFieldAccessorTable;
  private static  Descriptors.Descriptor
    queryVCoinRuleResponseDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      queryVCoinRuleResponseFieldAccessorTable;
  private static  Descriptors.Descriptor
    vcoinruleDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      vcoinruleFieldAccessorTable;

  /**
   * Returns the file descriptor that the assigner below stored during class loading.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // A serialized file descriptor split into string pieces; it is passed unchanged to
    // internalBuildGeneratedFileFrom, and the order of the message types it defines is what the
    // index lookups below depend on.
    String[] descriptorData = {
      "\n\027HyhVCoinRuleQuery.proto\"\203\001\n\025queryVCoin" +
      "RuleRequest\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CAL" +
      "LVERSION\030\002 \001(\r\022\023\n\013operatetype\030\003 \001(\r\022\024\n\f" +
      "typeruletime\030\004 \001(\007\022\024\n\flongdesctime\030\005 \001(\007" +
      "\"\244\001\n\026queryVCoinRuleResponse\022\024\n\014CALLSEQUE" +
      "NCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\024\n\ftyperu" +
      "letime\030\003 \001(\007\022\024\n\flongdesctime\030\004 \001(\007\022\020\n\010lo" +
      "ngdesc\030\005 \001(\014\022!\n\rvcoinrulelist\030\006 \003(\0132\n.vc" +
      "oinrule\"U\n\tvcoinrule\022\016\n\006typeid\030\001 \001(\r\022\020\n" +
      "\010typerule\030\002 \001(\014\022\022\n\ntypecnname\030\003 \001(\014\022\022\n\nt",
      "ypeenname\030\004 \001(\014B/\n\032com.cmcc.hb.hyh.user." +
      "protoB\021HyhVCoinRuleQueryb\006proto3"
    };
    // Called by internalBuildGeneratedFileFrom with the finished descriptor; it stores it in
    // fileDescriptor before the lookups below read it, and returns null, so no extension registry
    // is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          fileDescriptor = root;
          return null;
        }
      };
    // The empty dependency array means this descriptor is built without reference to any other
    // file descriptor.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are looked up by position: index 0 feeds queryVCoinRuleRequest, 1
    // queryVCoinRuleResponse and 2 vcoinrule, so reordering the types in the descriptor data would
    // attach the wrong descriptor to each class.
    queryVCoinRuleRequestDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched by position with the fields of this descriptor; the table resolves its
    // accessors only when a message or builder first calls ensureFieldAccessorsInitialized.
    queryVCoinRuleRequestFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        queryVCoinRuleRequestDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Typeruletime", "Longdesctime", });
    queryVCoinRuleResponseDescriptor =
      getDescriptor().getMessageTypes().get(1);
    // Six names for the response's six fields, the list field included.
    queryVCoinRuleResponseFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        queryVCoinRuleResponseDescriptor,
        new String[] { "CALLSEQUENCE", "CALLVERSION", "Typeruletime", "Longdesctime", "Longdesc", "Vcoinrulelist", });
    vcoinruleDescriptor =
      getDescriptor().getMessageTypes().get(2);
    // Four names for the rule's four fields, in field-number order.
    vcoinruleFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        vcoinruleDescriptor,
        new String[] { "Typeid", "Typerule", "Typecnname", "Typeenname", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
