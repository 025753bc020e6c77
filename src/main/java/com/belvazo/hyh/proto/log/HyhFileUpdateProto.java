/*
 * Four protocol buffer message types live here, together with the file descriptor that describes
 * them: a request with ten scalar, string and bytes fields; a four-field query; a response that
 * also carries a repeated list of uploadfile entries; and that entry type. The static block parses
 * the embedded serialized descriptor once and takes the four message descriptors by index. It then
 * builds one reflective accessor table per message, which each class reaches through getDescriptor
 * and internalGetFieldAccessorTable. Built messages are immutable: a Builder gathers values and
 * buildPartial copies them into a fresh instance. A private constructor fills an instance straight
 * from a CodedInputStream. Serialization writes only non-zero and non-empty fields, and parsing
 * skips tags that the schema does not define.
 */
package com.belvazo.hyh.proto.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * Outer holder with no instances. It owns the shared static descriptor state that every nested
 * message and builder reads, so the static block below must finish before any of them can
 * serialize reflectively or report a descriptor.
 */
public final class HyhFileUpdateProto {

    /**
     * Returns the descriptor stored by the assigner callback in the static block. Once class
     * initialisation has completed it is non-null, because the block assigns it before it reads
     * any message type.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
      return fileDescriptor;
    }
    /**
     * Written once, inside assignDescriptors below, and read afterwards through getFileDescriptor
     * by every descriptor lookup in this class.
     */
    private static Descriptors.FileDescriptor
        fileDescriptor;
    static {
      // Serialized descriptor, split into concatenated literals that the library parses as a
      // whole. The order of message types inside it fixes the indexes 0 to 3 used further down.
      // Adding, removing or reordering messages there means updating each get(n) call and the
      // matching name array, or a class ends up paired with another message's schema.
      String[] descriptorData = {
        "\n\023HyhFileUpdate.proto\"\316\001\n\021fileUpdateReq" +
        "uest\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSIO" +
        "N\030\002 \001(\r\022\023\n\013operatetype\030\003 \001(\r\022\020\n\010mimetyp" +
        "e\030\004 \001(\t\022\f\n\004imei\030\005 \001(\004\022\017\n\007curline\030\006 \001(\r\022" +
        "\023\n\013datasegment\030\007 \001(\f\022\023\n\013recordtotal\030\010 \001" +
        "(\r\022\020\n\010filename\030\t \001(\t\022\f\n\004uuid\030\n \001(\t\"`\n\027fi" +
        "leUpdateStatusRequest\022\024\n\014CALLSEQUENCE\030\001 " +
        "\001(\r\022\023\n\013CALLVERSION\030\002 \001(\r\022\f\n\004uuid\030\003 \001(\t\022\f" +
        "\n\004imei\030\004 \001(\004\"\344\001\n\030fileUpdateStatusRespons" +
        "e\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLVERSION\030\002" +
        " \001(\r\022\023\n\013operatetype\030\003 \001(\r\022\020\n\010mimetype\030\004 " +
        "\001(\t\022\f\n\004imei\030\005 \001(\004\022\020\n\010filename\030\006 \001(\t\022\f\n\004u" +
        "uid\030\007 \001(\t\022\022\n\nfilestatus\030\010 \001(\r\022\023\n\013record" +
        "total\030\t \001(\r\022\037\n\nuploadfile\030\n \003(\0132\013.upload" +
        "file\"E\n\nuploadfile\022\017\n\007curline\030\001 \001(\r\022\022\n\nd" +
        "atalength\030\002 \001(\r\022\022\n\nlastupdate\030\003 \001(\007B6\n " +
        "com.cmcc.hb.hyh.fileupdate.protoB\022HyhFile" +
        "UpdateProtob\006proto3"
      };
      // The library calls assignDescriptors with the freshly built root descriptor, and this
      // callback is the only place that fileDescriptor is set. Returning null tells the library
      // that there are no extensions to register for this file.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
          new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root) {
              fileDescriptor = root;
              return null;
            }
          };
      // The empty dependency array means the descriptor imports no other proto files. This call
      // must come before the get(n) calls below, because they read fileDescriptor, which is only
      // set while this call runs the assigner.
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
          }, assigner);
      // Message type 0 of the file is the one the fileUpdateRequest class serializes. The same
      // index and class pairing must hold in the accessor table and in getDescriptor.
      fileUpdateRequestDescriptor =
        getFileDescriptor().getMessageTypes().get(0);
      // One name per field, in the descriptor's field order. Each name is the suffix of the
      // accessor methods that the table looks up by reflection on its first
      // ensureFieldAccessorsInitialized call; for example, "Operatetype" resolves getOperatetype
      // and setOperatetype. Renaming an accessor without changing the entry breaks reflective
      // access to that field.
      fileUpdateRequestFieldTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          HyhFileUpdateProto.fileUpdateRequestDescriptor,
          new String[] {
              "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Mimetype", "Imei", "Curline", "Datasegment", "Recordtotal", "Filename", "Uuid",
          });
      // Message type 1, the four-field query. Its name array must list CALLSEQUENCE, CALLVERSION,
      // Uuid and Imei in that field order.
      fileUpdateStatusRequestDescriptor =
        getFileDescriptor().getMessageTypes().get(1);
      fileUpdateStatusRequestFieldTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          HyhFileUpdateProto.fileUpdateStatusRequestDescriptor,
          new String[] {
              "CALLSEQUENCE", "CALLVERSION", "Uuid", "Imei",
          });
      // Message type 2. The last of its ten names, "Uploadfile", belongs to a repeated message
      // field, so the table resolves the list-style accessors such as getUploadfileList and
      // getUploadfileCount rather than a single getter.
      fileUpdateStatusResponseDescriptor =
        getFileDescriptor().getMessageTypes().get(2);
      fileUpdateStatusResponseFieldTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          HyhFileUpdateProto.fileUpdateStatusResponseDescriptor,
          new String[] {
              "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Mimetype", "Imei", "Filename", "Uuid", "Filestatus", "Recordtotal", "Uploadfile",
          });
      // Message type 3 is the nested entry used by the response's repeated field, and it has three
      // scalar fields.
      uploadfileDescriptor =
        getFileDescriptor().getMessageTypes().get(3);
      uploadfileFieldTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
          HyhFileUpdateProto.uploadfileDescriptor,
          new String[] {
              "Curline", "Datalength", "Lastupdate",
          });
    }

    /**
     * Declares no typed getters of its own. Code that holds only this interface gets the
     * reflective MessageOrBuilder methods; the typed getters are on the message and Builder
     * classes.
     */
    public interface fileUpdateRequestOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    }
    /**
     * Protobuf type {@code fileUpdateRequest}
     */
    public  static final class fileUpdateRequest extends
        com.google.protobuf.GeneratedMessage implements
        fileUpdateRequestOrBuilder {
      // Use fileUpdateRequest.newBuilder() to construct.
      private fileUpdateRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // Reached only from Builder.buildPartial, which assigns every field of the new instance
        // directly right after this call returns.
        super(builder);
      }
      /**
       * Puts every field at its proto3 default. This serves both DEFAULT_INSTANCE and, through
       * this(), the parsing constructor, so any field absent from the input keeps these values.
       */
      private fileUpdateRequest() {
        callSequence_ = 0;
        callVersion_ = 0;
        operatetype_ = 0;
        mimetype_ = "";
        imei_ = 0L;
        curline_ = 0;
        datasegment_ = com.google.protobuf.ByteString.EMPTY;
        recordtotal_ = 0;
        filename_ = "";
        uuid_ = "";
      }

      /**
       * Always reports an empty set, because the parsing constructor skips tags it does not
       * recognise instead of storing them. Re-serializing a parsed message therefore writes only
       * the ten fields defined here.
       */
      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Loops over tags until readTag returns 0 at end of input or skipField reports an end-group
       * tag. A scalar field that appears twice keeps the later value; for example, tags 8 with 3
       * and then 8 with 9 leave callSequence_ at 9.
       */
      private fileUpdateRequest(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults must be in place first, since only the fields that are present on the wire are
        // assigned below.
        this();
        boolean done = false;
        try {
          while (!done) {
            // A tag is the field number shifted left by three, ORed with the wire type. For
            // example, 34 is 4<<3 | 2, which is field 4 with length-delimited encoding.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 once the input is exhausted, which is the normal way the loop
              // ends.
              case 0:
                done = true;
                break;
              // Any tag not listed below is skipped and its data discarded. skipField returns
              // false only for an end-group tag, which also stops the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 is 1<<3 | 0, a varint. readUInt32 keeps the unsigned 32-bit pattern in a Java
              // int, so a wire value of 4294967295 reads back as -1.
              case 8: {

                callSequence_ = input.readUInt32();
                break;
              }
              // 16 is field 2, a varint. It decodes the same way as field 1, into a signed Java
              // int holding the unsigned bits.
              case 16: {

                callVersion_ = input.readUInt32();
                break;
              }
              // 24 is field 3, a varint.
              case 24: {

                operatetype_ = input.readUInt32();
                break;
              }
              // 34 is field 4, length-delimited. readStringRequireUtf8 throws
              // InvalidProtocolBufferException if the bytes are not valid UTF-8, so a bad mimetype
              // aborts the whole parse.
              case 34: {
                java.lang.String s = input.readStringRequireUtf8();

                mimetype_ = s;
                break;
              }
              // 40 is field 5, a varint read as unsigned 64 bits into a long. Values of 2^63 or
              // more come back negative.
              case 40: {

                imei_ = input.readUInt64();
                break;
              }
              // 48 is field 6, a varint.
              case 48: {

                curline_ = input.readUInt32();
                break;
              }
              // 58 is 7<<3 | 2, a length-delimited field. readBytes returns the payload as a
              // ByteString without any text validation.
              case 58: {

                datasegment_ = input.readBytes();
                break;
              }
              // 64 is field 8, a varint.
              case 64: {

                recordtotal_ = input.readUInt32();
                break;
              }
              // 74 is 9<<3 | 2, a length-delimited field. Its text must be valid UTF-8, like
              // mimetype.
              case 74: {
                java.lang.String s = input.readStringRequireUtf8();

                filename_ = s;
                break;
              }
              // 82 is 10<<3 | 2, the last defined field. Its text must also be valid UTF-8.
              case 82: {
                java.lang.String s = input.readStringRequireUtf8();

                uuid_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Protocol errors are wrapped in a RuntimeException, and the parser's parsePartialFrom
          // unwraps them again. setUnfinishedMessage attaches this partly filled instance, so
          // Builder.mergeFrom can still merge the fields read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Any other I/O failure is converted into an InvalidProtocolBufferException with the
          // same message text, so callers only ever see that one checked type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
          // Runs on success and on failure alike, so the instance attached to an exception is
          // finished the same way as a normal result.
          makeExtensionsImmutable();
        }
      }
      /**
       * Static form of the descriptor lookup. It points at the outer class's index-0 descriptor,
       * which the static block filled in.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return HyhFileUpdateProto.fileUpdateRequestDescriptor;
      }

      /**
       * The first call resolves the reflective accessors against the message and Builder classes;
       * later calls return the same prepared table.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhFileUpdateProto.fileUpdateRequestFieldTable
            .ensureFieldAccessorsInitialized(
                com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.Builder.class);
      }

      /**
       * These constants are the wire field numbers. The varint tag of field n is n*8, so this
       * field's tag is 8, matching case 8 in the parsing constructor.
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

      public static final int OPERATETYPE_FIELD_NUMBER = 3;
      private int operatetype_;
      public int getOperatetype() {
        return operatetype_;
      }

      public static final int MIMETYPE_FIELD_NUMBER = 4;
      /**
       * Holds either a String or a ByteString of the same text. Each getter converts to the form
       * it needs and caches it back. The field is volatile so that a reference cached by one
       * thread is seen whole by others; two threads racing only repeat a conversion.
       */
      private volatile java.lang.Object mimetype_;
      /**
       * A field that arrived as bytes is decoded once and then kept as a String, so repeated calls
       * do not decode again.
       */
      public java.lang.String getMimetype() {
        java.lang.Object ref = mimetype_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          mimetype_ = s;
          return s;
        }
      }
      /**
       * writeTo and getSerializedSize call this to test for emptiness. After the first
       * serialization the field therefore holds the UTF-8 ByteString, and a later getMimetype
       * converts it back.
       */
      public com.google.protobuf.ByteString
          getMimetypeBytes() {
        java.lang.Object ref = mimetype_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mimetype_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * uint64 on the wire, kept in a signed long. Values above Long.MAX_VALUE appear negative
       * here but keep their bits when written out.
       */
      public static final int IMEI_FIELD_NUMBER = 5;
      private long imei_;
      public long getImei() {
        return imei_;
      }

      public static final int CURLINE_FIELD_NUMBER = 6;
      private int curline_;
      public int getCurline() {
        return curline_;
      }

      /**
       * Raw bytes with no String form, so no caching is needed. The default is the shared EMPTY
       * instance from the no-arg constructor.
       */
      public static final int DATASEGMENT_FIELD_NUMBER = 7;
      private com.google.protobuf.ByteString datasegment_;
      public com.google.protobuf.ByteString getDatasegment() {
        return datasegment_;
      }

      public static final int RECORDTOTAL_FIELD_NUMBER = 8;
      private int recordtotal_;
      public int getRecordtotal() {
        return recordtotal_;
      }

      public static final int FILENAME_FIELD_NUMBER = 9;
      /**
       * Uses the same String or ByteString caching as mimetype_. The encoded length counts UTF-8
       * bytes, not characters: a name made of the single character é is one char but two bytes.
       */
      private volatile java.lang.Object filename_;
      public java.lang.String getFilename() {
        java.lang.Object ref = filename_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          filename_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getFilenameBytes() {
        java.lang.Object ref = filename_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          filename_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int UUID_FIELD_NUMBER = 10;
      /**
       * Cached the same way as the other two string fields. An empty value is treated as absent
       * and is never written.
       */
      private volatile java.lang.Object uuid_;
      public java.lang.String getUuid() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          uuid_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getUuidBytes() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uuid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * -1 means not yet computed, 1 means initialized and 0 means not. With no required fields,
       * the first call stores 1 and every call returns true.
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
       * Writes fields in ascending number order and skips each zero or empty value, following
       * proto3 rules. For example, callSequence_ = 7 with everything else at default produces
       * exactly two bytes, 0x08 0x07.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (callSequence_ != 0) {
          output.writeUInt32(1, callSequence_);
        }
        if (callVersion_ != 0) {
          output.writeUInt32(2, callVersion_);
        }
        if (operatetype_ != 0) {
          output.writeUInt32(3, operatetype_);
        }
        // Calling getMimetypeBytes here both tests for emptiness and caches the encoded form,
        // which writeString can then write without encoding again.
        if (!getMimetypeBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 4, mimetype_);
        }
        if (imei_ != 0) {
          output.writeUInt64(5, imei_);
        }
        if (curline_ != 0) {
          output.writeUInt32(6, curline_);
        }
        // A zero-length segment is left out entirely; a reader then gets the EMPTY default, which
        // is indistinguishable from an empty segment that was sent.
        if (!datasegment_.isEmpty()) {
          output.writeBytes(7, datasegment_);
        }
        if (recordtotal_ != 0) {
          output.writeUInt32(8, recordtotal_);
        }
        if (!getFilenameBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 9, filename_);
        }
        if (!getUuidBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 10, uuid_);
        }
      }

      /**
       * memoizedSize comes from the library base class and is -1 until first computed. The cache
       * stays valid because a built message never changes. Every condition here must match writeTo
       * exactly, or length prefixes written for nested or delimited use would disagree with the
       * bytes.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (callSequence_ != 0) {
          // Counts the tag plus the varint. Field 1 holding 300 costs 1 + 2 = 3 bytes, and a value
          // of -1, which is 4294967295 unsigned, needs a 5-byte varint.
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(1, callSequence_);
        }
        if (callVersion_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, callVersion_);
        }
        if (operatetype_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(3, operatetype_);
        }
        if (!getMimetypeBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(4, mimetype_);
        }
        if (imei_ != 0) {
          // A 64-bit varint takes seven bits per byte, up to 10 bytes. For example, 1L<<35 needs
          // 36 bits, so it costs 6 varint bytes plus a 1-byte tag, 7 in total.
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(5, imei_);
        }
        if (curline_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(6, curline_);
        }
        if (!datasegment_.isEmpty()) {
          // Counts tag plus length varint plus payload. A 200-byte segment costs 1 + 2 + 200 = 203
          // bytes, because 200 needs a two-byte varint.
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(7, datasegment_);
        }
        if (recordtotal_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(8, recordtotal_);
        }
        if (!getFilenameBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(9, filename_);
        }
        if (!getUuidBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(10, uuid_);
        }
        memoizedSize = size;
        return size;
      }

      /**
       * Each parseFrom overload hands the input to PARSER. It throws
       * InvalidProtocolBufferException on malformed data, and its initialization check always
       * passes for this type.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can
       * share one stream. It returns null if the stream is already at end before the first byte.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      /**
       * Reads to the end of the CodedInputStream or up to its current limit, leaving the stream
       * positioned after the message.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Instance form of newBuilder. It ignores this message's contents and starts from defaults.
       */
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * toBuilder on the default instance takes the short path and simply creates an empty
       * Builder.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts from defaults and merges the prototype in, so only the prototype's non-default
       * fields land in the builder.
       */
      public static Builder newBuilder(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
      }
      /**
       * The identity check skips a pointless merge for the default instance. Either way the
       * builder is independent, and later changes to it never reach this message.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeRequest(this);
      }

      /**
       * Builds a builder nested under a parent builder. Its onChanged calls notify that parent, so
       * the parent knows its cached child message is out of date.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code fileUpdateRequest}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequestOrBuilder {
        /**
         * Shares the message's accessor table. The builder class is passed as the second argument,
         * so reflective setters resolve on this Builder.
         */
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return HyhFileUpdateProto.fileUpdateRequestFieldTable
              .ensureFieldAccessorsInitialized(
                  com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.Builder.class);
        }

        /**
         * Private, so builders are created only through newBuilder, toBuilder or
         * newBuilderForType.
         */
        private Builder() {
          maybeForceBuilders();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilders();
        }
        /**
         * This message has no message-typed fields, so there are no field builders to create
         * whatever the flag holds.
         */
        private void maybeForceBuilders() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        /**
         * super.clear resets the base class state first. Then every field is reset to the same
         * defaults the no-arg constructor sets, and the builder is returned for chaining.
         */
        public Builder clear() {
          super.clear();
          callSequence_ = 0;

          callVersion_ = 0;

          operatetype_ = 0;

          mimetype_ = "";

          imei_ = 0L;

          curline_ = 0;

          datasegment_ = com.google.protobuf.ByteString.EMPTY;

          recordtotal_ = 0;

          filename_ = "";

          uuid_ = "";

          return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return HyhFileUpdateProto.fileUpdateRequestDescriptor;
        }

        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest getDefaultInstanceForType() {
          return com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.getDefaultInstance();
        }

        /**
         * isInitialized always holds for this type, so this never throws, and the result equals
         * what buildPartial returns.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest build() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Field values are copied by reference. That is sound because String and ByteString are
         * immutable. The builder stays usable afterwards, and later changes to it do not reach the
         * returned message; onBuilt marks the builder as clean.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest buildPartial() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest result = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest(this);
          result.callSequence_ = callSequence_;
          result.callVersion_ = callVersion_;
          result.operatetype_ = operatetype_;
          result.mimetype_ = mimetype_;
          result.imei_ = imei_;
          result.curline_ = curline_;
          result.datasegment_ = datasegment_;
          result.recordtotal_ = recordtotal_;
          result.filename_ = filename_;
          result.uuid_ = uuid_;
          onBuilt();
          return result;
        }

        /**
         * A message of this same type goes to the typed merge. Anything else goes to the library's
         * reflective merge, which rejects a message whose descriptor differs with an
         * IllegalArgumentException.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest) {
            return mergeRequest((com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * proto3 merge: each non-default field of other overwrites the builder's value, and
         * default fields leave it as it is. For example, a builder holding callSequence 5 and
         * filename "a", merged with other holding 0 and "b", ends with 5 and "b".
         */
        public Builder mergeRequest(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest other) {
          // Merging the default instance can change nothing, so the identity test returns early,
          // before the onChanged call at the end.
          if (other == com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.getDefaultInstance()) return this;
          if (other.getCALLSEQUENCE() != 0) {
            setCALLSEQUENCE(other.getCALLSEQUENCE());
          }
          if (other.getCALLVERSION() != 0) {
            setCALLVERSION(other.getCALLVERSION());
          }
          if (other.getOperatetype() != 0) {
            setOperatetype(other.getOperatetype());
          }
          // The raw field is copied, so whichever form other has cached, String or ByteString,
          // carries over without another conversion. The emptiness test itself goes through
          // getMimetype and may decode other's bytes once.
          if (!other.getMimetype().isEmpty()) {
            mimetype_ = other.mimetype_;
            onChanged();
          }
          if (other.getImei() != 0L) {
            setImei(other.getImei());
          }
          if (other.getCurline() != 0) {
            setCurline(other.getCurline());
          }
          // Compares by identity with the shared EMPTY instance that defaults hold, so a segment
          // that was never set is skipped without a length check.
          if (other.getDatasegment() != com.google.protobuf.ByteString.EMPTY) {
            setDatasegment(other.getDatasegment());
          }
          if (other.getRecordtotal() != 0) {
            setRecordtotal(other.getRecordtotal());
          }
          if (!other.getFilename().isEmpty()) {
            filename_ = other.filename_;
            onChanged();
          }
          if (!other.getUuid().isEmpty()) {
            uuid_ = other.uuid_;
            onChanged();
          }
          // Called even when no field was copied, so any parent builder is notified on every
          // non-default merge.
          onChanged();
          return this;
        }

        /**
         * There are no required fields, so a partly filled builder is always ready to build.
         */
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a whole message first and then merges it. If parsing fails, the finally block
         * still merges the unfinished message before the exception propagates. Example: a valid
         * field 1 followed by truncated field 4 leaves callSequence set in the builder and throws.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest parsedMessage = null;
          try {
            parsedMessage = com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeRequest(parsedMessage);
            }
          }
          return this;
        }

        /**
         * The builder keeps its own copy of each field. Every setter stores the value and calls
         * onChanged, and the stored value reaches a message only through buildPartial.
         */
        private int callSequence_ ;
        public int getCALLSEQUENCE() {
          return callSequence_;
        }
        /**
         * <code>uint32 CALLSEQUENCE = 1;</code>
         */
        public Builder setCALLSEQUENCE(int value) {
          
          // No range check is made. Any int is stored and later written as an unsigned 32-bit
          // varint, with negatives covering 2^31 to 2^32-1.
          callSequence_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLSEQUENCE() {
          
          callSequence_ = 0;
          onChanged();
          return this;
        }

        private int callVersion_ ;
        public int getCALLVERSION() {
          return callVersion_;
        }
        /**
         * <code>uint32 CALLVERSION = 2;</code>
         */
        public Builder setCALLVERSION(int value) {
          
          callVersion_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLVERSION() {
          
          callVersion_ = 0;
          onChanged();
          return this;
        }

        private int operatetype_ ;
        public int getOperatetype() {
          return operatetype_;
        }
        /**
         * <code>uint32 operatetype = 3;</code>
         */
        public Builder setOperatetype(int value) {
          
          operatetype_ = value;
          onChanged();
          return this;
        }
        public Builder clearOperatetype() {
          
          operatetype_ = 0;
          onChanged();
          return this;
        }

        /**
         * Starts as the empty String. Like the message field, it may switch to a ByteString once
         * getMimetypeBytes or setMimetypeBytes runs.
         */
        private java.lang.Object mimetype_ = "";
        public java.lang.String getMimetype() {
          java.lang.Object ref = mimetype_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            mimetype_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * Caches the encoded form back into the builder field, so a following buildPartial hands
         * the ByteString to the message.
         */
        public com.google.protobuf.ByteString
            getMimetypeBytes() {
          java.lang.Object ref = mimetype_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            mimetype_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <code>string mimetype = 4;</code>
         */
        public Builder setMimetype(
            java.lang.String value) {
          // Null is rejected with NullPointerException. An empty string is allowed and means the
          // field is not written.
          if (value == null) {
    throw new NullPointerException();
  }
  
          mimetype_ = value;
          onChanged();
          return this;
        }
        public Builder clearMimetype() {
          
          // Takes the default instance's value, which is "", rather than hard-coding it.
          mimetype_ = getDefaultInstance().getMimetype();
          onChanged();
          return this;
        }
        public Builder setMimetypeBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
  // the builder only ever holds text that the parser would accept.
  checkByteStringIsUtf8(value);
  
          mimetype_ = value;
          onChanged();
          return this;
        }

        private long imei_ ;
        public long getImei() {
          return imei_;
        }
        /**
         * <code>uint64 imei = 5;</code>
         */
        public Builder setImei(long value) {
          
          // Any long is accepted and written as an unsigned 64-bit varint, so -1L becomes 2^64-1
          // on the wire.
          imei_ = value;
          onChanged();
          return this;
        }
        public Builder clearImei() {
          
          imei_ = 0L;
          onChanged();
          return this;
        }

        private int curline_ ;
        public int getCurline() {
          return curline_;
        }
        /**
         * <code>uint32 curline = 6;</code>
         */
        public Builder setCurline(int value) {
          
          // Stored as given. Zero is indistinguishable from unset once serialized.
          curline_ = value;
          onChanged();
          return this;
        }
        public Builder clearCurline() {
          
          curline_ = 0;
          onChanged();
          return this;
        }

        /**
         * Defaults to the same EMPTY instance that the message uses, which keeps the identity
         * check in mergeRequest meaningful.
         */
        private com.google.protobuf.ByteString datasegment_ = com.google.protobuf.ByteString.EMPTY;
        public com.google.protobuf.ByteString getDatasegment() {
          return datasegment_;
        }
        /**
         * <code>bytes datasegment = 7;</code>
         */
        public Builder setDatasegment(com.google.protobuf.ByteString value) {
          // Null is rejected. Any byte content, including an empty ByteString, is accepted without
          // validation.
          if (value == null) {
    throw new NullPointerException();
  }
  
          datasegment_ = value;
          onChanged();
          return this;
        }
        public Builder clearDatasegment() {
          
          // Resets to the default instance's segment, the shared EMPTY value.
          datasegment_ = getDefaultInstance().getDatasegment();
          onChanged();
          return this;
        }

        private int recordtotal_ ;
        public int getRecordtotal() {
          return recordtotal_;
        }
        /**
         * <code>uint32 recordtotal = 8;</code>
         */
        public Builder setRecordtotal(int value) {
          
          // Stored without validation. Nothing here ties it to curline or to the segment's length.
          recordtotal_ = value;
          onChanged();
          return this;
        }
        public Builder clearRecordtotal() {
          
          recordtotal_ = 0;
          onChanged();
          return this;
        }

        /**
         * Same dual String or ByteString storage as mimetype_ in this builder.
         */
        private java.lang.Object filename_ = "";
        public java.lang.String getFilename() {
          java.lang.Object ref = filename_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            filename_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getFilenameBytes() {
          java.lang.Object ref = filename_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            filename_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <code>string filename = 9;</code>
         */
        public Builder setFilename(
            java.lang.String value) {
          // Null throws NullPointerException, and the previous value is kept.
          if (value == null) {
    throw new NullPointerException();
  }
  
          filename_ = value;
          onChanged();
          return this;
        }
        public Builder clearFilename() {
          
          filename_ = getDefaultInstance().getFilename();
          onChanged();
          return this;
        }
        /**
         * Invalid UTF-8 throws before assignment, so a failed call leaves the old filename in
         * place.
         */
        public Builder setFilenameBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
          filename_ = value;
          onChanged();
          return this;
        }

        /**
         * Empty by default, and left out of the output while empty.
         */
        private java.lang.Object uuid_ = "";
        public java.lang.String getUuid() {
          java.lang.Object ref = uuid_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            uuid_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getUuidBytes() {
          java.lang.Object ref = uuid_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            uuid_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * Null is rejected. Empty means the uuid is not written.
         */
        public Builder setUuid(
            java.lang.String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  
          uuid_ = value;
          onChanged();
          return this;
        }
        public Builder clearUuid() {
          
          uuid_ = getDefaultInstance().getUuid();
          onChanged();
          return this;
        }
        /**
         * The bytes must decode as UTF-8, or IllegalArgumentException is thrown and nothing
         * changes.
         */
        public Builder setUuidBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
  
          uuid_ = value;
          onChanged();
          return this;
        }
        /**
         * Ignores its argument. Like the message, which never keeps unknown fields, the builder
         * has nowhere to store them.
         */
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

        /**
         * Also a no-op, so unknown fields merged reflectively from another message are dropped.
         */
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

      }

      /**
       * Shared instance holding all defaults. It is created by the class's static initializer and
       * compared by identity in toBuilder and mergeRequest.
       */
      private static final com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest();
      }

      /**
       * Always returns the same object, so callers may compare against it with ==.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * AbstractParser supplies the parseFrom, parseDelimitedFrom and initialization-checking
       * variants on top of this single parsePartialFrom.
       */
      private static final com.google.protobuf.Parser<fileUpdateRequest>
          PARSER = new com.google.protobuf.AbstractParser<fileUpdateRequest>() {
        public fileUpdateRequest parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          try {
            return new fileUpdateRequest(input, extensionRegistry);
          } catch (RuntimeException e) {
            // the parsing constructor wraps protocol errors in a RuntimeException
            if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
              // Restores the checked exception that the parsing constructor wrapped. The exception
              // still carries the unfinished message for recovery.
              throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
            }
            // Runtime exceptions without a protocol-error cause are rethrown unchanged.
            throw e;
          }
        }
      };

      /**
       * Exposes the shared stateless parser, so one instance can serve any number of threads.
       */
      public static com.google.protobuf.Parser<fileUpdateRequest> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<fileUpdateRequest> getParserForType() {
        return PARSER;
      }

      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }
    /**
     * Like the request's interface, it adds no typed methods beyond MessageOrBuilder.
     */
    public interface fileUpdateStatusRequestOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    }
    /**
     * Protobuf type {@code fileUpdateStatusRequest}
     */
    public  static final class fileUpdateStatusRequest extends
        com.google.protobuf.GeneratedMessage implements
        fileUpdateStatusRequestOrBuilder {
      // Use fileUpdateStatusRequest.newBuilder() to construct.
      private fileUpdateStatusRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * Four defaults: two zero counters, an empty uuid and a zero imei.
       */
      private fileUpdateStatusRequest() {
        callSequence_ = 0;
        callVersion_ = 0;
        uuid_ = "";
        imei_ = 0L;
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Field numbers differ from the request's: uuid is field 3 and imei field 4 here, against 10
       * and 5 there. Bytes encoded as one type therefore do not map onto the same fields of the
       * other.
       */
      private fileUpdateStatusRequest(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Starts from defaults, so an empty input yields a message equal in content to the default
        // instance.
        this();
        boolean done = false;
        try {
          while (!done) {
            // Each iteration handles one tag. Unknown tags are skipped by the default branch, and
            // the loop ends on tag 0.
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
              // 26 is 3<<3 | 2, a length-delimited string that must be valid UTF-8.
              case 26: {
                java.lang.String s = input.readStringRequireUtf8();

                uuid_ = s;
                break;
              }
              // 32 is 4<<3 | 0, a varint decoded as unsigned 64-bit.
              case 32: {

                imei_ = input.readUInt64();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wraps the protocol error, with the partly read message attached, for the parser to
          // unwrap.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
          // Runs whether the loop ended normally or by exception.
          makeExtensionsImmutable();
        }
      }
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return HyhFileUpdateProto.fileUpdateStatusRequestDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhFileUpdateProto.fileUpdateStatusRequestFieldTable
            .ensureFieldAccessorsInitialized(
                com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.Builder.class);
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

      /**
       * Field 3 in this message. The descriptor and the tag constant 26 in the parsing constructor
       * must agree with this number.
       */
      public static final int UUID_FIELD_NUMBER = 3;
      /**
       * Dual String or ByteString storage with volatile publication, as in the request's string
       * fields.
       */
      private volatile java.lang.Object uuid_;
      public java.lang.String getUuid() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          uuid_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getUuidBytes() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uuid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * uint64 field 4 kept in a long. It is written only when non-zero.
       */
      public static final int IMEI_FIELD_NUMBER = 4;
      private long imei_;
      public long getImei() {
        return imei_;
      }

      /**
       * The first call records 1. No field is required, so the answer never changes.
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
       * Only four fields, written in number order. For example, uuid "ab" with everything else at
       * default writes 0x1A 0x02 followed by the two characters.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (callSequence_ != 0) {
          output.writeUInt32(1, callSequence_);
        }
        if (callVersion_ != 0) {
          output.writeUInt32(2, callVersion_);
        }
        // getUuidBytes caches the UTF-8 form used for both the emptiness test and the write.
        if (!getUuidBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 3, uuid_);
        }
        if (imei_ != 0) {
          output.writeUInt64(4, imei_);
        }
      }

      /**
       * Example: callSequence 1, callVersion 1 and uuid "ab" give 2 + 2 + 4 = 8 bytes, and that
       * value is memoized.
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
        if (!getUuidBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(3, uuid_);
        }
        if (imei_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(4, imei_);
        }
        memoizedSize = size;
        return size;
      }

      /**
       * Delegates to PARSER; malformed input raises InvalidProtocolBufferException.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Expects a varint length before the message bytes, and returns null at clean end of stream.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Ignores this instance's values and returns an empty builder.
       */
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest prototype) {
        // Copies only the prototype's non-default fields into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
      }
      /**
       * Skips the merge for the default instance. Otherwise the builder starts with this message's
       * non-default fields.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeRequest(this);
      }

      /**
       * Creates a child builder that reports changes to the given parent.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code fileUpdateStatusRequest}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequestOrBuilder {
        /**
         * Resolves accessors against this message class and this Builder class.
         */
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return HyhFileUpdateProto.fileUpdateStatusRequestFieldTable
              .ensureFieldAccessorsInitialized(
                  com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.Builder.class);
        }

        private Builder() {
          maybeForceBuilders();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilders();
        }
        /**
         * No message fields exist, so nothing is forced here.
         */
        private void maybeForceBuilders() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        /**
         * Resets the four fields to the values the no-arg constructor uses.
         */
        public Builder clear() {
          super.clear();
          callSequence_ = 0;

          callVersion_ = 0;

          uuid_ = "";

          imei_ = 0L;

          return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return HyhFileUpdateProto.fileUpdateStatusRequestDescriptor;
        }

        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest getDefaultInstanceForType() {
          return com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.getDefaultInstance();
        }

        /**
         * Cannot fail the initialization check, so it returns the buildPartial result directly.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest build() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies four values into a new message. The builder remains reusable and detached from
         * it.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest buildPartial() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest result = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest(this);
          result.callSequence_ = callSequence_;
          result.callVersion_ = callVersion_;
          result.uuid_ = uuid_;
          result.imei_ = imei_;
          onBuilt();
          return result;
        }

        /**
         * Same-type messages take the typed path; other types are merged reflectively by the
         * superclass.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest) {
            return mergeRequest((com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Only non-default values of other are taken. Example: a builder holding imei 10, merged
         * with other holding imei 0 and uuid "x", keeps imei 10 and gains uuid "x".
         */
        public Builder mergeRequest(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest other) {
          if (other == com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.getDefaultInstance()) return this;
          if (other.getCALLSEQUENCE() != 0) {
            setCALLSEQUENCE(other.getCALLSEQUENCE());
          }
          if (other.getCALLVERSION() != 0) {
            setCALLVERSION(other.getCALLVERSION());
          }
          // Copies the raw uuid reference, keeping other's cached representation.
          if (!other.getUuid().isEmpty()) {
            uuid_ = other.uuid_;
            onChanged();
          }
          if (other.getImei() != 0L) {
            setImei(other.getImei());
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * On a parse error the partial message is merged before rethrowing, so fields already read
         * are not lost.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest parsedMessage = null;
          try {
            parsedMessage = com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeRequest(parsedMessage);
            }
          }
          return this;
        }

        private int callSequence_ ;
        public int getCALLSEQUENCE() {
          return callSequence_;
        }
        /**
         * <code>uint32 CALLSEQUENCE = 1;</code>
         */
        public Builder setCALLSEQUENCE(int value) {
          
          // Stores any int, which is later written as unsigned 32-bit.
          callSequence_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLSEQUENCE() {
          
          callSequence_ = 0;
          onChanged();
          return this;
        }

        private int callVersion_ ;
        public int getCALLVERSION() {
          return callVersion_;
        }
        /**
         * <code>uint32 CALLVERSION = 2;</code>
         */
        public Builder setCALLVERSION(int value) {
          
          // Stored as given; zero means the field is omitted on output.
          callVersion_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLVERSION() {
          
          callVersion_ = 0;
          onChanged();
          return this;
        }

        /**
         * Starts empty and may flip to a ByteString after getUuidBytes.
         */
        private java.lang.Object uuid_ = "";
        public java.lang.String getUuid() {
          java.lang.Object ref = uuid_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            uuid_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getUuidBytes() {
          java.lang.Object ref = uuid_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            uuid_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        public Builder setUuid(
            java.lang.String value) {
          // Rejects null with NullPointerException before any state changes.
          if (value == null) {
    throw new NullPointerException();
  }
  
          uuid_ = value;
          onChanged();
          return this;
        }
        public Builder clearUuid() {
          
          // Resets to the default instance's empty uuid.
          uuid_ = getDefaultInstance().getUuid();
          onChanged();
          return this;
        }
        public Builder setUuidBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
  checkByteStringIsUtf8(value);
  
          uuid_ = value;
          onChanged();
          return this;
        }

        private long imei_ ;
        public long getImei() {
          return imei_;
        }
        /**
         * <code>uint64 imei = 4;</code>
         */
        public Builder setImei(long value) {
          
          // Any long is accepted. Zero leaves the field out of the output.
          imei_ = value;
          onChanged();
          return this;
        }
        public Builder clearImei() {
          
          imei_ = 0L;
          onChanged();
          return this;
        }
        /**
         * No-op, consistent with the message type not retaining unknown fields.
         */
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

      }

      /**
       * Default instance used by toBuilder and mergeRequest identity checks.
       */
      private static final com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest();
      }

      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * One stateless parser, shared by all parseFrom overloads of this type.
       */
      private static final com.google.protobuf.Parser<fileUpdateStatusRequest>
          PARSER = new com.google.protobuf.AbstractParser<fileUpdateStatusRequest>() {
        public fileUpdateStatusRequest parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Parsing happens in the private constructor, and protocol errors come back wrapped.
          try {
            return new fileUpdateStatusRequest(input, extensionRegistry);
          } catch (RuntimeException e) {
            // the parsing constructor wraps protocol errors in a RuntimeException
            if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
              throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
        }
      };

      public static com.google.protobuf.Parser<fileUpdateStatusRequest> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<fileUpdateStatusRequest> getParserForType() {
        return PARSER;
      }

      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }
    /**
     * Marker interface with no typed methods of its own.
     */
    public interface fileUpdateStatusResponseOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    }
    /**
     * Protobuf type {@code fileUpdateStatusResponse}
     */
    public  static final class fileUpdateStatusResponse extends
        com.google.protobuf.GeneratedMessage implements
        fileUpdateStatusResponseOrBuilder {
      // Use fileUpdateStatusResponse.newBuilder() to construct.
      private fileUpdateStatusResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * uploadfile_ starts as the shared immutable empty list. The parsing constructor replaces it
       * only when at least one entry arrives.
       */
      private fileUpdateStatusResponse() {
        callSequence_ = 0;
        callVersion_ = 0;
        operatetype_ = 0;
        mimetype_ = "";
        imei_ = 0L;
        filename_ = "";
        uuid_ = "";
        filestatus_ = 0;
        recordtotal_ = 0;
        uploadfile_ = java.util.Collections.emptyList();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Same tag loop as the other messages, plus one repeated message field whose entries are
       * collected into a list in wire order.
       */
      private fileUpdateStatusResponse(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // Local flag: bit 0x00000200 set means uploadfile_ has been replaced by a private
        // ArrayList that this constructor may add to.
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

                callSequence_ = input.readUInt32();
                break;
              }
              case 16: {

                callVersion_ = input.readUInt32();
                break;
              }
              case 24: {

                operatetype_ = input.readUInt32();
                break;
              }
              case 34: {
                java.lang.String s = input.readStringRequireUtf8();

                mimetype_ = s;
                break;
              }
              case 40: {

                imei_ = input.readUInt64();
                break;
              }
              // 50 is 6<<3 | 2. In this message field 6 is filename, whereas in the request it is
              // curline with tag 48.
              case 50: {
                java.lang.String s = input.readStringRequireUtf8();

                filename_ = s;
                break;
              }
              // 58 is uuid here, while the request uses 58 for datasegment, so the two types
              // cannot read each other's bytes field for field.
              case 58: {
                java.lang.String s = input.readStringRequireUtf8();

                uuid_ = s;
                break;
              }
              // 64 is 8<<3 | 0, the filestatus varint.
              case 64: {

                filestatus_ = input.readUInt32();
                break;
              }
              // 72 is 9<<3 | 0. recordtotal is field 9 here and field 8 in the request.
              case 72: {

                recordtotal_ = input.readUInt32();
                break;
              }
              // 82 is 10<<3 | 2. Every occurrence appends one entry, read as a length-prefixed
              // nested message by uploadfile.PARSER. The first occurrence swaps the shared empty
              // list for a new ArrayList, so three tag-82 records yield a three-element list.
              case 82: {
                if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                  uploadfile_ = new java.util.ArrayList<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile>();
                  mutable_bitField0_ |= 0x00000200;
                }
                uploadfile_.add(
                    input.readMessage(com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.PARSER, extensionRegistry));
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
          // Wraps the collected list as unmodifiable, even after an error, so the unfinished
          // message attached to the exception cannot be altered through it either.
          if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
            uploadfile_ = java.util.Collections.unmodifiableList(uploadfile_);
          }
          makeExtensionsImmutable();
        }
      }
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return HyhFileUpdateProto.fileUpdateStatusResponseDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhFileUpdateProto.fileUpdateStatusResponseFieldTable
            .ensureFieldAccessorsInitialized(
                com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.Builder.class);
      }

      private int bitField0_;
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

      public static final int OPERATETYPE_FIELD_NUMBER = 3;
      private int operatetype_;
      public int getOperatetype() {
        return operatetype_;
      }

      public static final int MIMETYPE_FIELD_NUMBER = 4;
      private volatile java.lang.Object mimetype_;
      public java.lang.String getMimetype() {
        java.lang.Object ref = mimetype_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          mimetype_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getMimetypeBytes() {
        java.lang.Object ref = mimetype_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mimetype_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int IMEI_FIELD_NUMBER = 5;
      private long imei_;
      public long getImei() {
        return imei_;
      }

      public static final int FILENAME_FIELD_NUMBER = 6;
      private volatile java.lang.Object filename_;
      public java.lang.String getFilename() {
        java.lang.Object ref = filename_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          filename_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getFilenameBytes() {
        java.lang.Object ref = filename_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          filename_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int UUID_FIELD_NUMBER = 7;
      private volatile java.lang.Object uuid_;
      public java.lang.String getUuid() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          uuid_ = s;
          return s;
        }
      }
      public com.google.protobuf.ByteString
          getUuidBytes() {
        java.lang.Object ref = uuid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          uuid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int FILESTATUS_FIELD_NUMBER = 8;
      private int filestatus_;
      public int getFilestatus() {
        return filestatus_;
      }

      public static final int RECORDTOTAL_FIELD_NUMBER = 9;
      private int recordtotal_;
      public int getRecordtotal() {
        return recordtotal_;
      }

      /**
       * In a built message this is the shared empty list, a list wrapped unmodifiable by parsing
       * or buildPartial, or a list taken over from another message or from the field builder.
       */
      public static final int UPLOADFILE_FIELD_NUMBER = 10;
      private java.util.List<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile> uploadfile_;
      /**
       * Returns the stored list itself, without copying. Mutating calls fail on the unmodifiable
       * lists produced by parsing and buildPartial.
       */
      public java.util.List<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile> getUploadfileList() {
        return uploadfile_;
      }
      /**
       * Returns the same list typed as OrBuilder views. This works because each uploadfile
       * implements uploadfileOrBuilder.
       */
      public java.util.List<? extends com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder> 
          getUploadfileOrBuilderList() {
        return uploadfile_;
      }
      public int getUploadfileCount() {
        return uploadfile_.size();
      }
      /**
       * An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
       */
      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile getUploadfile(int index) {
        return uploadfile_.get(index);
      }
      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder getUploadfileOrBuilder(
          int index) {
        return uploadfile_.get(index);
      }

      /**
       * The nested uploadfile type also has no required fields, so this answer is true from the
       * first call.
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
       * Writes the nine scalar fields as the other messages do, then every list entry. An empty
       * list adds nothing.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (callSequence_ != 0) {
          output.writeUInt32(1, callSequence_);
        }
        if (callVersion_ != 0) {
          output.writeUInt32(2, callVersion_);
        }
        if (operatetype_ != 0) {
          output.writeUInt32(3, operatetype_);
        }
        if (!getMimetypeBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 4, mimetype_);
        }
        if (imei_ != 0) {
          output.writeUInt64(5, imei_);
        }
        if (!getFilenameBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 6, filename_);
        }
        if (!getUuidBytes().isEmpty()) {
          com.google.protobuf.GeneratedMessage.writeString(output, 7, uuid_);
        }
        if (filestatus_ != 0) {
          output.writeUInt32(8, filestatus_);
        }
        if (recordtotal_ != 0) {
          output.writeUInt32(9, recordtotal_);
        }
        // Each entry is written as tag 82, a length and the entry's own bytes, in list order, so
        // parsing restores the same order.
        for (int i = 0; i < uploadfile_.size(); i++) {
          output.writeMessage(10, uploadfile_.get(i));
        }
      }

      /**
       * Must add exactly what writeTo emits, including every list entry, or a delimited or nested
       * copy of this message would carry a wrong length.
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
        if (operatetype_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(3, operatetype_);
        }
        if (!getMimetypeBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(4, mimetype_);
        }
        if (imei_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(5, imei_);
        }
        if (!getFilenameBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(6, filename_);
        }
        if (!getUuidBytes().isEmpty()) {
          size += com.google.protobuf.GeneratedMessage.computeStringSize(7, uuid_);
        }
        if (filestatus_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(8, filestatus_);
        }
        if (recordtotal_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(9, recordtotal_);
        }
        // computeMessageSize counts tag, length varint and the entry's own size. For example, an
        // entry with curline 1 and datalength 2 has size 4 and costs 1 + 1 + 4 = 6 bytes here.
        for (int i = 0; i < uploadfile_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(10, uploadfile_.get(i));
        }
        memoizedSize = size;
        return size;
      }

      /**
       * Delegates to PARSER, which builds the list and freezes it as described in the parsing
       * constructor.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads one length-prefixed response, or returns null at clean end of stream.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Returns an empty builder, independent of this message.
       */
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Uses mergeResponse, which appends the prototype's entries to the builder's empty list.
       */
      public static Builder newBuilder(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
      }
      /**
       * The default instance short-cuts to a blank builder; other messages are merged in, with
       * their list shared until the builder first changes it.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeResponse(this);
      }

      /**
       * Creates a child builder that reports changes to the given parent.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code fileUpdateStatusResponse}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponseOrBuilder {
        /**
         * Accessors resolve on this message and its Builder, including the list-style methods for
         * the repeated field.
         */
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return HyhFileUpdateProto.fileUpdateStatusResponseFieldTable
              .ensureFieldAccessorsInitialized(
                  com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.Builder.class);
        }

        private Builder() {
          maybeForceBuilders();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilders();
        }
        /**
         * When the library's alwaysUseFieldBuilders flag is set, the builder switches to the
         * RepeatedFieldBuilder at once instead of on first getUploadfileBuilder.
         */
        private void maybeForceBuilders() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
            getUploadfileFieldBuilder();
          }
        }
        /**
         * Scalar fields go back to defaults. The list is either replaced by the shared empty list
         * with its ownership bit cleared, or emptied inside the field builder when one exists.
         */
        public Builder clear() {
          super.clear();
          callSequence_ = 0;

          callVersion_ = 0;

          operatetype_ = 0;

          mimetype_ = "";

          imei_ = 0L;

          filename_ = "";

          uuid_ = "";

          filestatus_ = 0;

          recordtotal_ = 0;

          if (uploadfileBuilder_ == null) {
            uploadfile_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            uploadfileBuilder_.clear();
          }
          return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return HyhFileUpdateProto.fileUpdateStatusResponseDescriptor;
        }

        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse getDefaultInstanceForType() {
          return com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.getDefaultInstance();
        }

        /**
         * No required fields anywhere in this message or its entries, so this always returns the
         * built message.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse build() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Scalars are copied by reference. The repeated field needs care, because the builder must
         * not keep mutating a list that the new message now holds.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse buildPartial() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse result = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse(this);
          int from_bitField0_ = bitField0_;
          result.callSequence_ = callSequence_;
          result.callVersion_ = callVersion_;
          result.operatetype_ = operatetype_;
          result.mimetype_ = mimetype_;
          result.imei_ = imei_;
          result.filename_ = filename_;
          result.uuid_ = uuid_;
          result.filestatus_ = filestatus_;
          result.recordtotal_ = recordtotal_;
          // Without a field builder the plain list is handed over. If the builder owned it
          // mutably, it is wrapped unmodifiable first and the ownership bit is cleared, so the
          // next add copies it instead of changing the built message.
          if (uploadfileBuilder_ == null) {
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
              uploadfile_ = java.util.Collections.unmodifiableList(uploadfile_);
              bitField0_ = (bitField0_ & ~0x00000200);
            }
            result.uploadfile_ = uploadfile_;
          } else {
            // With a field builder, its build result becomes the message's list.
            result.uploadfile_ = uploadfileBuilder_.build();
          }
          // The message-side bitField0_ is simply reset.
          result.bitField0_ = 0;
          onBuilt();
          return result;
        }

        /**
         * Typed merge for the same class, reflective merge for anything else with the same
         * descriptor.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse) {
            return mergeResponse((com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Scalars follow the usual rule: non-default values in other overwrite. The repeated field
         * appends instead; for example, a builder holding [a] merged with other holding [b, c]
         * ends with [a, b, c].
         */
        public Builder mergeResponse(com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse other) {
          if (other == com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.getDefaultInstance()) return this;
          if (other.getCALLSEQUENCE() != 0) {
            setCALLSEQUENCE(other.getCALLSEQUENCE());
          }
          if (other.getCALLVERSION() != 0) {
            setCALLVERSION(other.getCALLVERSION());
          }
          if (other.getOperatetype() != 0) {
            setOperatetype(other.getOperatetype());
          }
          if (!other.getMimetype().isEmpty()) {
            mimetype_ = other.mimetype_;
            onChanged();
          }
          if (other.getImei() != 0L) {
            setImei(other.getImei());
          }
          if (!other.getFilename().isEmpty()) {
            filename_ = other.filename_;
            onChanged();
          }
          if (!other.getUuid().isEmpty()) {
            uuid_ = other.uuid_;
            onChanged();
          }
          if (other.getFilestatus() != 0) {
            setFilestatus(other.getFilestatus());
          }
          if (other.getRecordtotal() != 0) {
            setRecordtotal(other.getRecordtotal());
          }
          // List path: when the builder's list is empty it simply shares other's immutable list
          // and marks it not owned; otherwise it makes its own copy first and then appends.
          if (uploadfileBuilder_ == null) {
            if (!other.uploadfile_.isEmpty()) {
              if (uploadfile_.isEmpty()) {
                uploadfile_ = other.uploadfile_;
                // Clearing the ownership bit makes any later add go through
                // ensureUploadfileIsMutable, which copies before writing.
                bitField0_ = (bitField0_ & ~0x00000200);
              } else {
                ensureUploadfileIsMutable();
                uploadfile_.addAll(other.uploadfile_);
              }
              onChanged();
            }
          } else {
            // Field-builder path. An empty field builder is disposed of and other's list is shared
            // directly. The field builder is recreated at once only when the library flag demands
            // it, otherwise it is created again on the next getUploadfileFieldBuilder.
            if (!other.uploadfile_.isEmpty()) {
              if (uploadfileBuilder_.isEmpty()) {
                uploadfileBuilder_.dispose();
                uploadfileBuilder_ = null;
                uploadfile_ = other.uploadfile_;
                bitField0_ = (bitField0_ & ~0x00000200);
                uploadfileBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getUploadfileFieldBuilder() : null;
              } else {
                // A non-empty field builder appends other's entries after its own.
                uploadfileBuilder_.addAllMessages(other.uploadfile_);
              }
            }
          }
          // Runs for every non-default merge, even one that copied nothing.
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * Merges whatever was parsed, including a partial message on error, then rethrows the
         * error.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse parsedMessage = null;
          try {
            parsedMessage = com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeResponse(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Bit 0x00000200 set means uploadfile_ is a private ArrayList that this builder alone may
         * mutate. Clear means the list may be shared: the empty list, another message's list, or
         * one already handed to a built message.
         */
        private int bitField0_;

        private int callSequence_ ;
        public int getCALLSEQUENCE() {
          return callSequence_;
        }
        /**
         * <code>uint32 CALLSEQUENCE = 1;</code>
         */
        public Builder setCALLSEQUENCE(int value) {
          
          // Any int is accepted and written as unsigned 32-bit. Zero means absent.
          callSequence_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLSEQUENCE() {
          
          callSequence_ = 0;
          onChanged();
          return this;
        }

        private int callVersion_ ;
        public int getCALLVERSION() {
          return callVersion_;
        }
        /**
         * <code>uint32 CALLVERSION = 2;</code>
         */
        public Builder setCALLVERSION(int value) {
          
          callVersion_ = value;
          onChanged();
          return this;
        }
        public Builder clearCALLVERSION() {
          
          callVersion_ = 0;
          onChanged();
          return this;
        }

        private int operatetype_ ;
        public int getOperatetype() {
          return operatetype_;
        }
        /**
         * <code>uint32 operatetype = 3;</code>
         */
        public Builder setOperatetype(int value) {
          
          // Stored verbatim; there is no enumeration of allowed values here.
          operatetype_ = value;
          onChanged();
          return this;
        }
        public Builder clearOperatetype() {
          
          operatetype_ = 0;
          onChanged();
          return this;
        }

        /**
         * Dual String or ByteString holder, as in the other builders.
         */
        private java.lang.Object mimetype_ = "";
        public java.lang.String getMimetype() {
          java.lang.Object ref = mimetype_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            mimetype_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getMimetypeBytes() {
          java.lang.Object ref = mimetype_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            mimetype_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        public Builder setMimetype(
            java.lang.String value) {
          // Rejects null; an empty string leaves the field unwritten.
          if (value == null) {
    throw new NullPointerException();
  }
  
          mimetype_ = value;
          onChanged();
          return this;
        }
        public Builder clearMimetype() {
          
          mimetype_ = getDefaultInstance().getMimetype();
          onChanged();
          return this;
        }
        public Builder setMimetypeBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Validates UTF-8 and throws IllegalArgumentException on bad bytes before assigning.
  checkByteStringIsUtf8(value);
  
          mimetype_ = value;
          onChanged();
          return this;
        }

        private long imei_ ;
        public long getImei() {
          return imei_;
        }
        /**
         * <code>uint64 imei = 5;</code>
         */
        public Builder setImei(long value) {
          
          // Any long is accepted and written as unsigned 64-bit when non-zero.
          imei_ = value;
          onChanged();
          return this;
        }
        public Builder clearImei() {
          
          imei_ = 0L;
          onChanged();
          return this;
        }

        private java.lang.Object filename_ = "";
        public java.lang.String getFilename() {
          java.lang.Object ref = filename_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            filename_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getFilenameBytes() {
          java.lang.Object ref = filename_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            filename_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        public Builder setFilename(
            java.lang.String value) {
          // Null throws NullPointerException; the old value is kept.
          if (value == null) {
    throw new NullPointerException();
  }
  
          filename_ = value;
          onChanged();
          return this;
        }
        public Builder clearFilename() {
          
          filename_ = getDefaultInstance().getFilename();
          onChanged();
          return this;
        }
        public Builder setFilenameBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8, matching what readStringRequireUtf8 demands on parse.
  checkByteStringIsUtf8(value);
  
          filename_ = value;
          onChanged();
          return this;
        }

        private java.lang.Object uuid_ = "";
        public java.lang.String getUuid() {
          java.lang.Object ref = uuid_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            uuid_ = s;
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        public com.google.protobuf.ByteString
            getUuidBytes() {
          java.lang.Object ref = uuid_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            uuid_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        public Builder setUuid(
            java.lang.String value) {
          // Rejects null; an empty uuid is omitted on output.
          if (value == null) {
    throw new NullPointerException();
  }
  
          uuid_ = value;
          onChanged();
          return this;
        }
        public Builder clearUuid() {
          
          uuid_ = getDefaultInstance().getUuid();
          onChanged();
          return this;
        }
        public Builder setUuidBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before assignment, so invalid input leaves the builder unchanged.
  checkByteStringIsUtf8(value);
  
          uuid_ = value;
          onChanged();
          return this;
        }

        private int filestatus_ ;
        public int getFilestatus() {
          return filestatus_;
        }
        /**
         * <code>uint32 filestatus = 8;</code>
         */
        public Builder setFilestatus(int value) {
          
          // Field 8 in this message. Any int is stored, and zero is not written.
          filestatus_ = value;
          onChanged();
          return this;
        }
        public Builder clearFilestatus() {
          
          filestatus_ = 0;
          onChanged();
          return this;
        }

        private int recordtotal_ ;
        public int getRecordtotal() {
          return recordtotal_;
        }
        /**
         * <code>uint32 recordtotal = 9;</code>
         */
        public Builder setRecordtotal(int value) {
          
          // Field 9 here. Stored without any check against the number of list entries.
          recordtotal_ = value;
          onChanged();
          return this;
        }
        public Builder clearRecordtotal() {
          
          recordtotal_ = 0;
          onChanged();
          return this;
        }

        /**
         * Starts as the shared immutable empty list with the ownership bit clear, so the first add
         * makes a private copy.
         */
        private java.util.List<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile> uploadfile_ =
          java.util.Collections.emptyList();
        /**
         * Copy on write: if the builder does not own the list, it copies the current contents into
         * a new ArrayList and takes ownership. Shared lists from messages or earlier builds are
         * never mutated.
         */
        private void ensureUploadfileIsMutable() {
          if (!((bitField0_ & 0x00000200) == 0x00000200)) {
            uploadfile_ = new java.util.ArrayList<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile>(uploadfile_);
            bitField0_ |= 0x00000200;
           }
        }

        /**
         * Null until getUploadfileFieldBuilder runs. From then on uploadfile_ is null and every
         * list operation must go through this field builder.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder> uploadfileBuilder_;

        /**
         * The list path returns an unmodifiable view. The view follows later adds only while the
         * same ArrayList stays in place; after a copy in ensureUploadfileIsMutable, an older view
         * still shows the old list.
         */
        public java.util.List<com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile> getUploadfileList() {
          if (uploadfileBuilder_ == null) {
            return java.util.Collections.unmodifiableList(uploadfile_);
          } else {
            return uploadfileBuilder_.getMessageList();
          }
        }
        /**
         * Counts whichever store is active, the plain list or the field builder.
         */
        public int getUploadfileCount() {
          if (uploadfileBuilder_ == null) {
            return uploadfile_.size();
          } else {
            return uploadfileBuilder_.getCount();
          }
        }
        /**
         * Throws IndexOutOfBoundsException for an index outside the current entries.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile getUploadfile(int index) {
          if (uploadfileBuilder_ == null) {
            return uploadfile_.get(index);
          } else {
            return uploadfileBuilder_.getMessage(index);
          }
        }
        /**
         * Replaces an existing entry; the index must already exist. On the list path a null value
         * throws NullPointerException before any copy is made.
         */
        public Builder setUploadfile(
            int index, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile value) {
          if (uploadfileBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureUploadfileIsMutable();
            uploadfile_.set(index, value);
            onChanged();
          } else {
            uploadfileBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Appends at the end. On the list path null is rejected and the list is made private
         * before the add.
         */
        public Builder addUploadfile(com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile value) {
          if (uploadfileBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureUploadfileIsMutable();
            uploadfile_.add(value);
            onChanged();
          } else {
            uploadfileBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * The list path drops back to the shared empty list and gives up ownership. The
         * field-builder path empties the field builder in place.
         */
        public Builder clearUploadfile() {
          if (uploadfileBuilder_ == null) {
            uploadfile_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
          } else {
            uploadfileBuilder_.clear();
          }
          return this;
        }
        /**
         * Moves the builder into field-builder mode for good, then returns a mutable entry builder
         * whose edits show up in later builds.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder getUploadfileBuilder(
            int index) {
          return getUploadfileFieldBuilder().getBuilder(index);
        }

        /**
         * Creates the field builder once, seeding it with the current list and the ownership bit,
         * so it knows whether it may mutate that list or must copy it. uploadfile_ is nulled
         * afterwards so nothing reads the stale list.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
            com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder> 
            getUploadfileFieldBuilder() {
          if (uploadfileBuilder_ == null) {
            uploadfileBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder>(
                    uploadfile_,
                    ((bitField0_ & 0x00000200) == 0x00000200),
                    getParentForChildren(),
                    isClean());
            uploadfile_ = null;
          }
          return uploadfileBuilder_;
        }
        /**
         * No-op; unknown fields are not kept by this builder.
         */
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

      }

      /**
       * Default instance with an empty entry list, shared by all callers.
       */
      private static final com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse();
      }

      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Shared parser; the list it produces is frozen by the parsing constructor.
       */
      private static final com.google.protobuf.Parser<fileUpdateStatusResponse>
          PARSER = new com.google.protobuf.AbstractParser<fileUpdateStatusResponse>() {
        public fileUpdateStatusResponse parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          try {
            return new fileUpdateStatusResponse(input, extensionRegistry);
          } catch (RuntimeException e) {
            // the parsing constructor wraps protocol errors in a RuntimeException
            if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
              throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
        }
      };

      public static com.google.protobuf.Parser<fileUpdateStatusResponse> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<fileUpdateStatusResponse> getParserForType() {
        return PARSER;
      }

      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.fileUpdateStatusResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }
    /**
     * Marker interface; the typed getters are on uploadfile and its Builder.
     */
    public interface uploadfileOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    }
    /**
     * Protobuf type {@code uploadfile}
     */
    public  static final class uploadfile extends
        com.google.protobuf.GeneratedMessage implements
        uploadfileOrBuilder {
      // Use uploadfile.newBuilder() to construct.
      private uploadfile(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * Three zero defaults, so an entry with nothing set serializes to zero bytes.
       */
      private uploadfile() {
        curline_ = 0;
        datalength_ = 0;
        lastupdate_ = 0;
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Reads tags 8, 16 and 29. Anything else is skipped, and reading stops at the end of this
       * entry's length-limited bytes.
       */
      private uploadfile(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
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
              // 8 is 1<<3 | 0, the curline varint.
              case 8: {

                curline_ = input.readUInt32();
                break;
              }
              // 16 is 2<<3 | 0, the datalength varint.
              case 16: {

                datalength_ = input.readUInt32();
                break;
              }
              // 29 is 3<<3 | 5, the fixed32 wire type: four little-endian bytes. readFixed32
              // returns them as a signed int, so values of 2^31 or more appear negative.
              case 29: {

                lastupdate_ = input.readFixed32();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wraps the protocol error with the partly read entry attached.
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
        return HyhFileUpdateProto.uploadfileDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HyhFileUpdateProto.uploadfileFieldTable
            .ensureFieldAccessorsInitialized(
                com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder.class);
      }

      public static final int CURLINE_FIELD_NUMBER = 1;
      private int curline_;
      public int getCurline() {
        return curline_;
      }

      public static final int DATALENGTH_FIELD_NUMBER = 2;
      private int datalength_;
      public int getDatalength() {
        return datalength_;
      }

      /**
       * Held as fixed32, so it always takes four bytes on the wire, however small the value.
       */
      public static final int LASTUPDATE_FIELD_NUMBER = 3;
      private int lastupdate_;
      public int getLastupdate() {
        return lastupdate_;
      }

      /**
       * No required fields, so the memo is set to 1 on the first call.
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
       * Writes up to three fields in number order, each only when non-zero.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (curline_ != 0) {
          output.writeUInt32(1, curline_);
        }
        if (datalength_ != 0) {
          output.writeUInt32(2, datalength_);
        }
        // A fixed32 costs 5 bytes including the tag, even for a value of 1, where uint32 would
        // need only 2.
        if (lastupdate_ != 0) {
          output.writeFixed32(3, lastupdate_);
        }
      }

      /**
       * The largest possible entry is 6 + 6 + 5 = 17 bytes: two 5-byte varints and a 4-byte
       * fixed32, each with a 1-byte tag.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (curline_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(1, curline_);
        }
        if (datalength_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, datalength_);
        }
        if (lastupdate_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeFixed32Size(3, lastupdate_);
        }
        memoizedSize = size;
        return size;
      }

      /**
       * Delegates to PARSER; an entry can also be parsed on its own, outside a response.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads one length-prefixed entry, or returns null at clean end of stream.
       */
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Returns an empty builder regardless of this entry's values.
       */
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies the prototype's non-zero fields into a fresh builder.
       */
      public static Builder newBuilder(com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeUploadfile(prototype);
      }
      /**
       * The default instance gets a blank builder; any other entry is merged in.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeUploadfile(this);
      }

      /**
       * This is the hook a parent's RepeatedFieldBuilder uses to create child builders, so edits
       * to a child reach its parent through onChanged.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code uploadfile}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder> implements
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfileOrBuilder {
        /**
         * Resolves accessors for the three fields on this message and Builder.
         */
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return HyhFileUpdateProto.uploadfileFieldTable
              .ensureFieldAccessorsInitialized(
                  com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.class, com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.Builder.class);
        }

        private Builder() {
          maybeForceBuilders();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilders();
        }
        /**
         * No message fields, so the flag has nothing to force.
         */
        private void maybeForceBuilders() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        /**
         * Resets all three values to zero.
         */
        public Builder clear() {
          super.clear();
          curline_ = 0;

          datalength_ = 0;

          lastupdate_ = 0;

          return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return HyhFileUpdateProto.uploadfileDescriptor;
        }

        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile getDefaultInstanceForType() {
          return com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.getDefaultInstance();
        }

        /**
         * Always succeeds; no field is required.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile build() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies the three ints into a new entry. The builder stays reusable.
         */
        public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile buildPartial() {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile result = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile(this);
          result.curline_ = curline_;
          result.datalength_ = datalength_;
          result.lastupdate_ = lastupdate_;
          onBuilt();
          return result;
        }

        /**
         * Same-type entries use mergeUploadfile; others go to the reflective merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile) {
            return mergeUploadfile((com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Only non-zero values overwrite. Example: a builder holding curline 4 and lastupdate 9,
         * merged with curline 0 and lastupdate 12, ends with 4 and 12.
         */
        public Builder mergeUploadfile(com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile other) {
          if (other == com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.getDefaultInstance()) return this;
          if (other.getCurline() != 0) {
            setCurline(other.getCurline());
          }
          if (other.getDatalength() != 0) {
            setDatalength(other.getDatalength());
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
         * Merges any partial entry before rethrowing a parse error.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile parsedMessage = null;
          try {
            parsedMessage = com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeUploadfile(parsedMessage);
            }
          }
          return this;
        }

        private int curline_ ;
        public int getCurline() {
          return curline_;
        }
        /**
         * <code>uint32 curline = 1;</code>
         */
        public Builder setCurline(int value) {
          
          // Any int is stored and written as unsigned 32-bit when non-zero.
          curline_ = value;
          onChanged();
          return this;
        }
        public Builder clearCurline() {
          
          curline_ = 0;
          onChanged();
          return this;
        }

        private int datalength_ ;
        public int getDatalength() {
          return datalength_;
        }
        /**
         * <code>uint32 datalength = 2;</code>
         */
        public Builder setDatalength(int value) {
          
          // Stored as given; it is not checked against any data in the entry.
          datalength_ = value;
          onChanged();
          return this;
        }
        public Builder clearDatalength() {
          
          datalength_ = 0;
          onChanged();
          return this;
        }

        private int lastupdate_ ;
        public int getLastupdate() {
          return lastupdate_;
        }
        /**
         * <code>fixed32 lastupdate = 3;</code>
         */
        public Builder setLastupdate(int value) {
          
          // Stored as a raw 32-bit pattern and written as fixed32, so negative ints keep their
          // bits on the wire.
          lastupdate_ = value;
          onChanged();
          return this;
        }
        public Builder clearLastupdate() {
          
          lastupdate_ = 0;
          onChanged();
          return this;
        }
        /**
         * Ignores its argument, as every builder here does.
         */
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return this;
        }

      }

      /**
       * Default entry, used in identity checks by toBuilder and mergeUploadfile.
       */
      private static final com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile();
      }

      public static com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parser for entries. The response's parsing constructor uses it for each tag-82 record.
       */
      private static final com.google.protobuf.Parser<uploadfile>
          PARSER = new com.google.protobuf.AbstractParser<uploadfile>() {
        public uploadfile parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          try {
            return new uploadfile(input, extensionRegistry);
          } catch (RuntimeException e) {
            // the parsing constructor wraps protocol errors in a RuntimeException
            if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
              throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
            }
            throw e;
          }
        }
      };

      public static com.google.protobuf.Parser<uploadfile> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<uploadfile> getParserForType() {
        return PARSER;
      }

      public com.belvazo.hyh.proto.log.HyhFileUpdateProto.uploadfile getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Declared without initializers, so the assignments made in the static block at the top of the
     * class stand. They stay null only if that block fails before reaching them.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      fileUpdateRequestDescriptor;
    /**
     * Built in the static block with the field names in descriptor order; accessors inside are
     * resolved on first use.
     */
    private static 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        fileUpdateRequestFieldTable;
    /**
     * Descriptor for message type index 1, the four-field query.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      fileUpdateStatusRequestDescriptor;
    private static 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        fileUpdateStatusRequestFieldTable;
    /**
     * Descriptor for index 2, the response with the repeated entry field.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      fileUpdateStatusResponseDescriptor;
    private static 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        fileUpdateStatusResponseFieldTable;
    /**
     * Descriptor for index 3, the entry type nested in the response.
     */
    private static com.google.protobuf.Descriptors.Descriptor
      uploadfileDescriptor;
    private static 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
        uploadfileFieldTable;

  }
