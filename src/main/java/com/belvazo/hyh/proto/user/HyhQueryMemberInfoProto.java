/*
 * Defines three protobuf messages: a member-info request, a response, and the per-member record
 * that the response repeats. Each message has its own builder and parser. A static initializer
 * parses serialized descriptor data into one FileDescriptor and fills the shared descriptor and
 * accessor-table fields, which every message and builder reads, so this outer class must be
 * initialized before those tables are used. Bytes come in through the static parseFrom methods,
 * which call each type's PARSER and its private parsing constructor. Builders copy their fields
 * into a new message in buildPartial. Serialization writes only fields that differ from their
 * defaults, and unrecognised fields are skipped on read and never kept.
 */
package com.belvazo.hyh.proto.user;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HyhQueryMemberInfoProto {
	/**
	 * These are descriptor and accessor-table pairs, one pair per message type, all assigned in
	 * the static block. Each message's getDescriptor and internalGetFieldAccessorTable return
	 * them.
	 */
	private static Descriptors.Descriptor bossuserinfoDescriptor;
	private static GeneratedMessage.FieldAccessorTable bossuserinfoFieldAccessorTable;
	private static Descriptors.Descriptor queryMemberInfoRequestDescriptor;
	private static GeneratedMessage.FieldAccessorTable queryMemberInfoRequestFieldAccessorTable;
	private static Descriptors.Descriptor queryMemberInfoResponseDescriptor;
	private static GeneratedMessage.FieldAccessorTable queryMemberInfoResponseFieldAccessorTable;

	/**
	 * Returns the root descriptor that the assigner callback stores. The static block calls
	 * getMessageTypes on it right after building, so it is set before the message descriptors are
	 * looked up.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
	static {
		// This is the serialized descriptor for the whole file, split into concatenated literals.
		// The library parses it, so any edit must keep it a valid encoded descriptor whose message
		// order still matches the get(0), get(1) and get(2) lookups below.
		String descriptorData[] = {
				"\n\030HyhQueryMemberInfo.proto\"\234\001\n\026queryMemb"
						+ "erInfoRequest\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CA"
						+ "LLVERSION\030\002 \001(\r\022\023\n\013operatetype\030\003 \001(\r\022\024\n\f"
						+ "bossinfotime\030\004 \001(\007\022\027\n\017bosscertifytime\030\005 \001"
						+ "(\007\022\023\n\013forceupdate\030\006 \001(\b\"\275\001\n\027queryMemberIn"
						+ "foResponse\022\024\n\014CALLSEQUENCE\030\001 \001(\r\022\023\n\013CALLV"
						+ "ERSION\030\002 \001(\r\022\024\n\014bossinfotime\030\003 \001(\007\022\027\n\017bo"
						+ "sscertifytime\030\004 \001(\007\022\021\n\tifcertify\030\005 \001(\r\022\016"
						+ "\n\006certid\030\006 \001(\t\022%\n\016memberinfolist\030\007 \003(\0132\r"
						+ ".bossuserinfo\"\200\001\n\014bossuserinfo\022\022\n\nuserte"
						+ "lnum\030\001 \001(\t\022\020\n\busername\030\002 \001(\014\022\021\n\tbrandname"
						+ "\030\003 \001(\014\022\022\n\nregioncode\030\004 \001(\r\022\022\n\ncreatedate\030"
						+ "\005 \001(\007\022\017\n\007prodage\030\006 \001(\rB7\n\034com.cmcc.hb.hyh"
						+ ".member.protoB\027HyhQueryMemberInfoProtob\006proto3" };
		// The library invokes this callback with the built root descriptor. It only records the
		// root in fileDescriptor, and returning null supplies no extension registry.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
				fileDescriptor = root;
				return null;
			}

		};
		// Builds the descriptor with an empty dependency array. This must run before the lookups
		// that follow, because getDescriptor() returns the field that the assigner sets during
		// this call.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {}, assigner);
		// Message types are fetched by position. Index 0 is paired with the request class, 1 with
		// the response and 2 with bossuserinfo, so the indices must follow the order of messages
		// in the descriptor data.
		queryMemberInfoRequestDescriptor = getDescriptor().getMessageTypes().get(0);
		// Each name is a camel-cased field name that the library uses to find accessor methods by
		// reflection when ensureFieldAccessorsInitialized first runs; for example "Operatetype"
		// leads to getOperatetype. The array follows the descriptor's field order.
		queryMemberInfoRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(queryMemberInfoRequestDescriptor, new String[] { "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Bossinfotime", "Bosscertifytime", "Forceupdate", });
		queryMemberInfoResponseDescriptor = getDescriptor().getMessageTypes().get(1);
		queryMemberInfoResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				queryMemberInfoResponseDescriptor,
				new String[] { "CALLSEQUENCE", "CALLVERSION", "Bossinfotime", "Bosscertifytime", "Ifcertify", "Certid", "Memberinfolist", });
		bossuserinfoDescriptor = getDescriptor().getMessageTypes().get(2);
		// There is one name per field, listed in field-number order 1 to 6.
		bossuserinfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(bossuserinfoDescriptor, new String[] { "Usertelnum", "Username", "Brandname", "Regioncode", "Createdate", "Prodage" });
	}

	/**
	 * This read interface is shared by bossuserinfo and its builder. It declares no accessors
	 * beyond MessageOrBuilder, so reflective access goes through the field accessor table.
	 */
	public interface bossuserinfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

	}

	/**
	 * An immutable record of one member, carried as repeated field 7 of queryMemberInfoResponse.
	 * Every constructor is private, so instances come only from parsing, the builder or
	 * DEFAULT_INSTANCE.
	 */
	public static final class bossuserinfo extends GeneratedMessage implements bossuserinfoOrBuilder {
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return bossuserinfoDescriptor;
		}

		/**
		 * Binds the shared accessor table to this class and its builder. The reflective lookup is
		 * done once and the same table is returned afterwards.
		 */
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return bossuserinfoFieldAccessorTable.ensureFieldAccessorsInitialized(bossuserinfo.class, bossuserinfoBuilder.class);
		}

		/**
		 * Reports an empty unknown-field set, because the parsing constructor drops unrecognised
		 * fields through skipField instead of storing them. Those fields are therefore lost when a
		 * message is parsed and written again.
		 */
		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private bossuserinfo(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		/**
		 * The parsing constructor starts from the defaults set by this(), then reads tags until
		 * tag 0 marks the end of input or skipField returns false. If a scalar field appears
		 * twice, the later value overwrites the earlier one.
		 */
		private bossuserinfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
			this();
			try {
				boolean done = false;
				while (!done) {
					// A tag is fieldNumber << 3 | wireType. So 10 = 1<<3|2 (length-delimited), 32
					// = 4<<3|0 (varint) and 45 = 5<<3|5 (fixed 32-bit). A known field number
					// arriving with another wire type matches no case and is skipped as unknown.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Java picks the case by value, so placing default first changes nothing.
					// Unrecognised tags are consumed and discarded, and a false return from
					// skipField ends the loop.
					default:
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					case 10:
						// readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
						// UTF-8. Fields 2 and 3, by contrast, are kept as raw bytes with no
						// encoding check.
						this.usertelnum = input.readStringRequireUtf8();
						break;
					case 18:
						this.username = input.readBytes();
						break;
					case 26:
						this.brandname = input.readBytes();
						break;
					case 32:
						this.regioncode = input.readUInt32();
						break;
					case 45:
						// A fixed32 value always occupies exactly four bytes after its tag.
						this.createdate = input.readFixed32();
						break;
					case 48:
						// This is the last case, so the missing break simply leaves the switch.
						this.prodage = input.readUInt32();
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Protocol errors are wrapped in RuntimeException so the constructor needs no
				// throws clause. The exception carries this partly filled message, which PARSER
				// unwraps and the builder's stream mergeFrom still merges.
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (java.io.IOException e) {
				// Other I/O failures become an InvalidProtocolBufferException, so the caller sees
				// one exception type, again carrying the partial message.
				throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
			} finally {
				// Runs whether parsing succeeded or failed, so a partial message attached to an
				// exception is finalised as well.
				makeExtensionsImmutable();
			}
		}

		/**
		 * This parser backs every static parseFrom overload. It unwraps the RuntimeException
		 * thrown by the parsing constructor so callers get the checked
		 * InvalidProtocolBufferException, and rethrows any other RuntimeException unchanged.
		 */
		private static final com.google.protobuf.Parser<bossuserinfo> PARSER = new AbstractParser<bossuserinfo>() {
			public bossuserinfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				try {
					return new bossuserinfo(input, extensionRegistry);
				} catch (RuntimeException e) {
					// the parsing constructor wraps protocol errors
					if (e.getCause() instanceof InvalidProtocolBufferException) {
						throw (InvalidProtocolBufferException) e.getCause();
					}
					throw e;
				}
			}
		};

		/**
		 * The ByteString and byte[] overloads parse one complete buffer, and the InputStream
		 * overloads read to the end of the stream.
		 */
		public static bossuserinfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static bossuserinfo parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static bossuserinfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static bossuserinfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static bossuserinfo parseFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static bossuserinfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first, then exactly that many bytes, so several messages
		 * can be read one after another from one stream.
		 */
		public static bossuserinfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static bossuserinfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		/**
		 * Parses from the stream's current position.
		 */
		public static bossuserinfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static bossuserinfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The builder keeps a private copy of each message field, and buildPartial copies them
		 * into a new message. Afterwards the builder and message share only immutable String and
		 * ByteString values.
		 */
		public static final class bossuserinfoBuilder extends com.google.protobuf.GeneratedMessage.Builder<bossuserinfoBuilder> implements bossuserinfoOrBuilder {
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return bossuserinfoFieldAccessorTable.ensureFieldAccessorsInitialized(bossuserinfo.class, bossuserinfoBuilder.class);
			}

			private bossuserinfoBuilder() {
				maybeForceBuilderInitialization();
			}

			private bossuserinfoBuilder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * Empty here because bossuserinfo has no nested message fields that would need field
			 * builders.
			 */
			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Resets every field to the values the message's no-arg constructor uses, so build()
			 * straight after clear() yields a message equal to the default instance.
			 */
			public bossuserinfoBuilder clear() {
				super.clear();
				this.usertelnum = "";
				this.username = ByteString.EMPTY;
				this.brandname = ByteString.EMPTY;
				this.regioncode = 0;
				this.createdate = 0;
				this.prodage = 0;
				return this;
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return bossuserinfoDescriptor;
			}

			public bossuserinfo getDefaultInstanceForType() {
				return bossuserinfo.getDefaultInstance();
			}

			/**
			 * isInitialized always returns true for this type, so build() never throws and gives
			 * the same result as buildPartial().
			 */
			public bossuserinfo build() {
				bossuserinfo result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies fields without validation. onBuilt then lets the library mark the builder as
			 * built.
			 */
			public bossuserinfo buildPartial() {
				bossuserinfo result = new bossuserinfo(this);
				result.usertelnum = this.usertelnum;
				result.username = this.username;
				result.brandname = this.brandname;
				result.regioncode = this.regioncode;
				result.createdate = this.createdate;
				result.prodage = this.prodage;
				onBuilt();
				return result;
			}

			/**
			 * A bossuserinfo is routed to the typed overload. Any other message falls back to the
			 * library's reflective merge through the accessor table.
			 */
			public bossuserinfoBuilder mergeFrom(com.google.protobuf.Message other) {
				if ((other instanceof bossuserinfo)) {
					return mergeFrom((bossuserinfo) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Only values that differ from their defaults overwrite this builder, so a zero or
			 * empty field in other never clears a value already set here. Merging the default
			 * instance is detected by identity and returns at once.
			 */
			public bossuserinfoBuilder mergeFrom(bossuserinfo other) {
				if (other == bossuserinfo.getDefaultInstance()) {
					return this;
				}

				// This builder has no setter for usertelnum, so the stored String-or-ByteString
				// object is copied directly. The getUsertelnum() call may first convert and cache
				// it on other.
				if (!other.getUsertelnum().isEmpty()) {
					this.usertelnum = other.usertelnum;
					onChanged();
				}
				if (other.getUsername() != ByteString.EMPTY) {
					setUsername(other.getUsername());
				}
				if (other.getBrandname() != ByteString.EMPTY) {
					setBrandname(other.getBrandname());
				}
				// For example, other.regioncode = 0 leaves this builder's value unchanged, while 7
				// replaces it.
				if (other.getRegioncode() != 0) {
					setRegioncode(other.getRegioncode());
				}
				if (other.getCreatedate() != 0) {
					setCreatedate(other.getCreatedate());
				}
				if (other.getProdage() != 0) {
					setProdage(other.getProdage());
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a whole message first and then merges it, so stream values override only
			 * where they are non-default. On a parse error, the finally block still merges
			 * whatever was read before the failure, and then the exception propagates.
			 */
			public bossuserinfoBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				bossuserinfo parsedMessage = null;
				try {
					parsedMessage = bossuserinfo.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (bossuserinfo) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * These are the builder-side copies of the message fields. usertelnum is typed Object
			 * because mergeFrom may copy either a String or a ByteString into it.
			 */
			private Object usertelnum = "";
			private ByteString username = ByteString.EMPTY;
			private ByteString brandname = ByteString.EMPTY;
			private int regioncode;
			private int createdate;
			private int prodage;

			/**
			 * Null is rejected before assignment. This keeps the field non-null, which the isEmpty
			 * calls in writeTo and getSerializedSize depend on.
			 */
			public bossuserinfoBuilder setUsername(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.username = value;
				onChanged();
				return this;
			}

			public bossuserinfoBuilder setBrandname(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.brandname = value;
				onChanged();
				return this;
			}

			/**
			 * The value is stored as a Java int but written as uint32, so a negative value is sent
			 * as its unsigned 32-bit pattern. For example, -1 becomes 4294967295, which takes five
			 * varint bytes.
			 */
			public bossuserinfoBuilder setRegioncode(int value) {
				this.regioncode = value;
				onChanged();
				return this;
			}

			/**
			 * Written as fixed32, so any int value, negative ones included, takes exactly four
			 * bytes.
			 */
			public bossuserinfoBuilder setCreatedate(int value) {
				this.createdate = value;
				onChanged();
				return this;
			}

			public bossuserinfoBuilder setProdage(int value) {
				this.prodage = value;
				onChanged();
				return this;
			}

			/**
			 * Both unknown-field methods ignore their argument, consistent with the message never
			 * storing unknown fields.
			 */
			public final bossuserinfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public final bossuserinfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

		}

		/**
		 * Calling toBuilder on the default instance takes the branch that returns a fresh,
		 * unmerged builder.
		 */
		public static bossuserinfoBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts from the defaults and merges prototype, so only prototype's non-default fields
		 * are copied.
		 */
		public static bossuserinfoBuilder newBuilder(bossuserinfo prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * A non-default message is copied through mergeFrom. The default instance skips the merge,
		 * because merging it would change nothing.
		 */
		public bossuserinfoBuilder toBuilder() {
			return this == DEFAULT_INSTANCE ? new bossuserinfoBuilder() : new bossuserinfoBuilder().mergeFrom(this);
		}

		/**
		 * The library calls this when the message sits inside a parent builder, so that changes
		 * made here can be reported to the parent.
		 */
		protected bossuserinfoBuilder newBuilderForType(BuilderParent parent) {
			bossuserinfoBuilder builder = new bossuserinfoBuilder(parent);
			return builder;
		}

		/**
		 * The shared empty message is created by the private no-arg constructor during class
		 * initialisation. It serves as the identity marker in mergeFrom and toBuilder.
		 */
		private static final bossuserinfo DEFAULT_INSTANCE = new bossuserinfo();

		public static bossuserinfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<bossuserinfo> parser() {
			return PARSER;
		}

		/**
		 * Holds either a String or a ByteString. The two getters at the end of the class convert
		 * between them on demand and cache the result, and volatile makes a cached replacement
		 * written by one thread visible to others.
		 */
		private volatile Object usertelnum;
		public static final int USERTELNUM_FIELD_NUMBER = 1;
		private ByteString username;
		public static final int USERNAME_FIELD_NUMBER = 2;
		private ByteString brandname;
		public static final int BRANDNAME_FIELD_NUMBER = 3;
		private int regioncode;
		public static final int REGIONCODE_FIELD_NUMBER = 4;
		private int createdate;
		public static final int CREATEDATE_FIELD_NUMBER = 5;
		private int prodage;
		public static final int PRODAGE_FIELD_NUMBER = 6;
		private static final long serialVersionUID = 0L;

		/**
		 * Sets the default values. The parsing constructor calls this first, so fields absent from
		 * the input keep these values.
		 */
		private bossuserinfo() {
			this.usertelnum = "";
			this.username = ByteString.EMPTY;
			this.brandname = ByteString.EMPTY;
			this.regioncode = 0;
			this.createdate = 0;
			this.prodage = 0;
		}

		/**
		 * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * The message has no required fields, so the first call caches 1 and returns true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes fields in ascending field-number order and omits every default value, meaning an
		 * empty string or bytes, or zero. The default instance therefore serialises to zero bytes.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			// getUsertelnumBytes encodes a String as UTF-8 and caches the result, so emptiness is
			// checked on the encoded form. writeString accepts either representation.
			if (!getUsertelnumBytes().isEmpty()) {
				com.google.protobuf.GeneratedMessage.writeString(output, 1, this.usertelnum);
			}
			if (!this.username.isEmpty()) {
				output.writeBytes(2, this.username);
			}
			if (!this.brandname.isEmpty()) {
				output.writeBytes(3, this.brandname);
			}
			if (this.regioncode != 0) {
				output.writeUInt32(4, this.regioncode);
			}
			if (this.createdate != 0) {
				output.writeFixed32(5, this.createdate);
			}
			if (this.prodage != 0) {
				output.writeUInt32(6, this.prodage);
			}
		}

		/**
		 * The size is computed once and cached in the inherited memoizedSize, which starts at -1;
		 * the message is immutable, so the cached value stays valid. Each non-default field adds
		 * its tag plus payload. For example, regioncode 300 costs 1 tag byte plus 2 varint bytes,
		 * which is 3. Any non-zero createdate costs 1 plus 4, which is 5.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (!getUsertelnumBytes().isEmpty()) {
				size += com.google.protobuf.GeneratedMessage.computeStringSize(1, this.usertelnum);
			}
			if (!this.username.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.username);
			}
			if (!this.brandname.isEmpty()) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.brandname);
			}
			if (this.regioncode != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, this.regioncode);
			}
			if (this.createdate != 0) {
				size += com.google.protobuf.CodedOutputStream.computeFixed32Size(5, this.createdate);
			}
			if (this.prodage != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(6, this.prodage);
			}
			memoizedSize = size;
			return size;
		}

		public com.google.protobuf.Parser<bossuserinfo> getParserForType() {
			return PARSER;
		}

		/**
		 * Returns a fresh empty builder rather than one pre-filled from this message; toBuilder
		 * does the pre-filling.
		 */
		public bossuserinfoBuilder newBuilderForType() {
			return newBuilder();
		}

		public bossuserinfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Returns the cached String, or decodes the stored ByteString as UTF-8 and stores the
		 * String back so later calls skip the decoding. A parsed message already holds a String,
		 * because the parser uses readStringRequireUtf8.
		 */
		public String getUsertelnum() {
			Object ref = this.usertelnum;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.usertelnum = s;
			return s;
		}

		/**
		 * The inverse of getUsertelnum: it encodes a String to UTF-8 once and caches the
		 * ByteString. writeTo and getSerializedSize call it, so serialising switches the stored
		 * form to bytes.
		 */
		public ByteString getUsertelnumBytes() {
			Object ref = this.usertelnum;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.usertelnum = b;
				return b;
			}
			return (ByteString) ref;
		}

		public ByteString getUsername() {
			return this.username;
		}

		public ByteString getBrandname() {
			return this.brandname;
		}

		public int getRegioncode() {
			return this.regioncode;
		}

		public int getCreatedate() {
			return this.createdate;
		}

		public int getProdage() {
			return this.prodage;
		}
	}

	/**
	 * Read interface for the request message and its builder, with no accessors of its own.
	 */
	public interface queryMemberInfoRequestOrBuilder extends com.google.protobuf.MessageOrBuilder {

	}

	/**
	 * An immutable request message with six scalar fields: three uint32 values, two fixed32 values
	 * and one bool. It is built through its builder or parsed from bytes.
	 */
	public static final class queryMemberInfoRequest extends GeneratedMessage implements queryMemberInfoRequestOrBuilder {
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return queryMemberInfoRequestDescriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return queryMemberInfoRequestFieldAccessorTable.ensureFieldAccessorsInitialized(queryMemberInfoRequest.class, queryMemberInfoRequestBuilder.class);
		}

		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private queryMemberInfoRequest(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Uses the same tag loop as bossuserinfo. The tags here are 8, 16 and 24 for varint fields
		 * 1 to 3; 37 = 4<<3|5 and 45 = 5<<3|5 for the fixed32 fields; and 48 = 6<<3|0 for the
		 * bool.
		 */
		private queryMemberInfoRequest(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
			this();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					case 8:
						this.callSequence = input.readUInt32();
						break;
					case 16:
						this.callVersion = input.readUInt32();
						break;
					case 24:
						this.operatetype = input.readUInt32();
						break;
					case 37:
						this.bossinfotime = input.readFixed32();
						break;
					case 45:
						this.bosscertifytime = input.readFixed32();
						break;
					case 48:
						// readBool treats any non-zero varint as true.
						this.forceupdate = input.readBool();
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Wrapped for the same reason as in bossuserinfo; PARSER turns it back into the
				// checked exception.
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (java.io.IOException e) {
				throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
			} finally {
				makeExtensionsImmutable();
			}
		}

		/**
		 * This parser is shared by the parseFrom and parseDelimitedFrom overloads and by the
		 * builder's stream merge. It unwraps the constructor's RuntimeException in the same way as
		 * bossuserinfo's parser.
		 */
		private static final com.google.protobuf.Parser<queryMemberInfoRequest> PARSER = new AbstractParser<queryMemberInfoRequest>() {
			public queryMemberInfoRequest parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				try {
					return new queryMemberInfoRequest(input, extensionRegistry);
				} catch (RuntimeException e) {
					// the parsing constructor wraps protocol errors
					if (e.getCause() instanceof InvalidProtocolBufferException) {
						throw (InvalidProtocolBufferException) e.getCause();
					}
					throw e;
				}
			}
		};

		public static queryMemberInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static queryMemberInfoRequest parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static queryMemberInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static queryMemberInfoRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static queryMemberInfoRequest parseFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static queryMemberInfoRequest parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix before the message bytes, so consecutive messages can share
		 * one stream.
		 */
		public static queryMemberInfoRequest parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static queryMemberInfoRequest parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static queryMemberInfoRequest parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static queryMemberInfoRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The builder holds private copies of the six fields. Each setter calls onChanged so that
		 * a parent builder, if there is one, is notified.
		 */
		public static final class queryMemberInfoRequestBuilder extends com.google.protobuf.GeneratedMessage.Builder<queryMemberInfoRequestBuilder> implements queryMemberInfoRequestOrBuilder {
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return queryMemberInfoRequestFieldAccessorTable.ensureFieldAccessorsInitialized(queryMemberInfoRequest.class, queryMemberInfoRequestBuilder.class);
			}

			private queryMemberInfoRequestBuilder() {
				maybeForceBuilderInitialization();
			}

			private queryMemberInfoRequestBuilder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * There are no nested message fields, so this hook has nothing to create.
			 */
			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Resets to the same defaults as the message's no-arg constructor.
			 */
			public queryMemberInfoRequestBuilder clear() {
				super.clear();
				this.callSequence = 0;
				this.callVersion = 0;
				this.operatetype = 0;
				this.bossinfotime = 0;
				this.bosscertifytime = 0;
				this.forceupdate = false;
				return this;
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return queryMemberInfoRequestDescriptor;
			}

			public queryMemberInfoRequest getDefaultInstanceForType() {
				return queryMemberInfoRequest.getDefaultInstance();
			}

			/**
			 * isInitialized on the result always returns true, so this never throws for this type.
			 */
			public queryMemberInfoRequest build() {
				queryMemberInfoRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies all six primitive fields into a new message, so the message shares no state
			 * with the builder afterwards.
			 */
			public queryMemberInfoRequest buildPartial() {
				queryMemberInfoRequest result = new queryMemberInfoRequest(this);
				result.callSequence = this.callSequence;
				result.callVersion = this.callVersion;
				result.operatetype = this.operatetype;
				result.bossinfotime = this.bossinfotime;
				result.bosscertifytime = this.bosscertifytime;
				result.forceupdate = this.forceupdate;
				onBuilt();
				return result;
			}

			public queryMemberInfoRequestBuilder mergeFrom(com.google.protobuf.Message other) {
				if ((other instanceof queryMemberInfoRequest)) {
					return mergeFrom((queryMemberInfoRequest) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Copies only non-default values. A zero int or a false bool in other leaves the
			 * current value, so a merge cannot turn forceupdate from true back to false.
			 */
			public queryMemberInfoRequestBuilder mergeFrom(queryMemberInfoRequest other) {
				if (other == queryMemberInfoRequest.getDefaultInstance()) {
					return this;
				}
				if (other.getCALLSEQUENCE() != 0) {
					setCallSequence(other.getCALLSEQUENCE());
				}
				if (other.getCALLVERSION() != 0) {
					setCallVersion(other.getCALLVERSION());
				}
				if (other.getOperatetype() != 0) {
					setOperatetype(other.getOperatetype());
				}
				if (other.getBossinfotime() != 0) {
					setBossinfotime(other.getBossinfotime());
				}
				if (other.getBosscertifytime() != 0) {
					setBosscertifytime(other.getBosscertifytime());
				}
				if (other.getForceupdate()) {
					setForceupdate(other.getForceupdate());
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a full request before merging. On failure, the partly parsed request taken
			 * from the exception is still merged in finally, and then the exception is rethrown.
			 */
			public queryMemberInfoRequestBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				queryMemberInfoRequest parsedMessage = null;
				try {
					parsedMessage = queryMemberInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (queryMemberInfoRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int callSequence;
			private int callVersion;
			private int operatetype;
			private int bossinfotime;
			private int bosscertifytime;
			private boolean forceupdate;

			public queryMemberInfoRequestBuilder setCallSequence(int value) {
				this.callSequence = value;
				onChanged();
				return this;
			}

			public queryMemberInfoRequestBuilder setCallVersion(int value) {
				this.callVersion = value;
				onChanged();
				return this;
			}

			public queryMemberInfoRequestBuilder setOperatetype(int value) {
				this.operatetype = value;
				onChanged();
				return this;
			}

			public queryMemberInfoRequestBuilder setBossinfotime(int value) {
				this.bossinfotime = value;
				onChanged();
				return this;
			}

			public queryMemberInfoRequestBuilder setBosscertifytime(int value) {
				this.bosscertifytime = value;
				onChanged();
				return this;
			}

			/**
			 * Storing false is allowed, but false is the default, so writeTo does not write it and
			 * mergeFrom does not copy it.
			 */
			public queryMemberInfoRequestBuilder setForceupdate(boolean value) {
				this.forceupdate = value;
				onChanged();
				return this;
			}

			/**
			 * Unknown fields are ignored here as well, because the message never stores any.
			 */
			public final queryMemberInfoRequestBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public final queryMemberInfoRequestBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

		}

		public static queryMemberInfoRequestBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static queryMemberInfoRequestBuilder newBuilder(queryMemberInfoRequest prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Mirrors bossuserinfo.toBuilder: the default instance gets a blank builder, and any other
		 * instance is merged in, copying only its non-default fields.
		 */
		public queryMemberInfoRequestBuilder toBuilder() {
			return this == DEFAULT_INSTANCE ? new queryMemberInfoRequestBuilder() : new queryMemberInfoRequestBuilder().mergeFrom(this);
		}

		protected queryMemberInfoRequestBuilder newBuilderForType(BuilderParent parent) {
			queryMemberInfoRequestBuilder builder = new queryMemberInfoRequestBuilder(parent);
			return builder;
		}

		/**
		 * The shared empty request, used as the identity marker in mergeFrom and toBuilder.
		 */
		private static final queryMemberInfoRequest DEFAULT_INSTANCE = new queryMemberInfoRequest();

		public static queryMemberInfoRequest getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<queryMemberInfoRequest> parser() {
			return PARSER;
		}

		/**
		 * These field-number constants match the numbers used in the parse tags and in writeTo.
		 * For example, tag 37 = 4 << 3 | 5 is BOSSINFOTIME_FIELD_NUMBER with the fixed32 wire
		 * type.
		 */
		private int callSequence;
		public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
		private int callVersion;
		public static final int CALLVERSION_FIELD_NUMBER = 2;
		private int operatetype;
		public static final int OPERATETYPE_FIELD_NUMBER = 3;
		private int bossinfotime;
		public static final int BOSSINFOTIME_FIELD_NUMBER = 4;
		private int bosscertifytime;
		public static final int BOSSCERTIFYTIME_FIELD_NUMBER = 5;
		private boolean forceupdate;
		public static final int FORCEUPDATE_FIELD_NUMBER = 6;
		private static final long serialVersionUID = 0L;

		private queryMemberInfoRequest() {
			this.callSequence = 0;
			this.callVersion = 0;
			this.operatetype = 0;
			this.bossinfotime = 0;
			this.bosscertifytime = 0;
			this.forceupdate = false;
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * There are no required fields, so this caches 1 on the first call and returns true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes fields in field order and skips default values. forceupdate is written only when
		 * true, costing 1 tag byte plus 1 value byte.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			if (this.callSequence != 0) {
				output.writeUInt32(1, this.callSequence);
			}
			if (this.callVersion != 0) {
				output.writeUInt32(2, this.callVersion);
			}
			if (this.operatetype != 0) {
				output.writeUInt32(3, this.operatetype);
			}
			if (this.bossinfotime != 0) {
				output.writeFixed32(4, this.bossinfotime);
			}
			if (this.bosscertifytime != 0) {
				output.writeFixed32(5, this.bosscertifytime);
			}
			if (this.forceupdate) {
				output.writeBool(6, this.forceupdate);
			}
		}

		/**
		 * Cached in the same way as bossuserinfo. For example, callSequence 1 with forceupdate
		 * true gives (1 + 1) + (1 + 1) = 4 bytes.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (this.callSequence != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.callSequence);
			}
			if (this.callVersion != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, this.callVersion);
			}
			if (this.operatetype != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(3, this.operatetype);
			}
			if (this.bossinfotime != 0) {
				size += com.google.protobuf.CodedOutputStream.computeFixed32Size(4, this.bossinfotime);
			}
			if (this.bosscertifytime != 0) {
				size += com.google.protobuf.CodedOutputStream.computeFixed32Size(5, this.bosscertifytime);
			}
			if (this.forceupdate) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, this.forceupdate);
			}
			memoizedSize = size;
			return size;
		}

		public com.google.protobuf.Parser<queryMemberInfoRequest> getParserForType() {
			return PARSER;
		}

		public queryMemberInfoRequestBuilder newBuilderForType() {
			return newBuilder();
		}

		public queryMemberInfoRequest getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The getter names keep the upper-case field names, and the accessor table's
		 * "CALLSEQUENCE" and "CALLVERSION" entries name them.
		 */
		public int getCALLSEQUENCE() {
			return this.callSequence;
		}

		public int getCALLVERSION() {
			return this.callVersion;
		}

		public int getOperatetype() {
			return this.operatetype;
		}

		public int getBossinfotime() {
			return this.bossinfotime;
		}

		public int getBosscertifytime() {
			return this.bosscertifytime;
		}

		public boolean getForceupdate() {
			return this.forceupdate;
		}
	}

	/**
	 * Read interface for the response message and its builder, with no accessors of its own.
	 */
	public interface queryMemberInfoResponseOrBuilder extends com.google.protobuf.MessageOrBuilder {

	}

	/**
	 * The response message has five int fields, a UTF-8 string certid, and a repeated list of
	 * bossuserinfo records in field 7. The message's list is either the shared empty list or a
	 * read-only list, so callers cannot change it.
	 */
	public static final class queryMemberInfoResponse extends GeneratedMessage implements queryMemberInfoResponseOrBuilder {
		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return queryMemberInfoResponseDescriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return queryMemberInfoResponseFieldAccessorTable.ensureFieldAccessorsInitialized(queryMemberInfoResponse.class, queryMemberInfoResponseBuilder.class);
		}

		public final UnknownFieldSet getUnknownFields() {
			return UnknownFieldSet.getDefaultInstance();
		}

		private queryMemberInfoResponse(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Bit 0x40 of mutable_bitField0_ records that this constructor created its own ArrayList
		 * for field 7. The list is therefore allocated only when the first element arrives, and
		 * the default empty list is kept otherwise.
		 */
		private queryMemberInfoResponse(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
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
					default:
						if (!input.skipField(tag)) {
							done = true;
						}
						break;
					case 8:
						this.callSequence = input.readUInt32();
						break;
					case 16:
						this.callVersion = input.readUInt32();
						break;
					// The field numbers differ from the request: the fixed32 fields are 3 and 4
					// here, giving tags 29 = 3<<3|5 and 37 = 4<<3|5. The remaining tags are 40 =
					// 5<<3|0, 50 = 6<<3|2 and 58 = 7<<3|2.
					case 29:
						this.bossinfotime = input.readFixed32();
						break;
					case 37:
						this.bosscertifytime = input.readFixed32();
						break;
					case 40:
						this.ifcertify = input.readUInt32();
						break;
					case 50:
						this.certid = input.readStringRequireUtf8();
						break;
					case 58:
						if ((mutable_bitField0_ & 0x40) != 0x40) {
							this.memberinfolist = new ArrayList<com.belvazo.hyh.proto.user.HyhQueryMemberInfoProto.bossuserinfo>();
							mutable_bitField0_ |= 0x40;
						}
						// Each tag 58 carries one length-delimited bossuserinfo, parsed by that
						// type's parser and appended. Records keep their wire order, and
						// duplicates are all kept.
						this.memberinfolist.add(input.readMessage(bossuserinfo.parser(), extensionRegistry));
					}

				}

			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw new RuntimeException(e.setUnfinishedMessage(this));
			} catch (java.io.IOException e) {
				throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
			} finally {
				// Wrapping in finally makes the list read-only even when parsing fails, so the
				// partial message attached to the exception cannot be changed through it.
				if ((mutable_bitField0_ & 0x40) == 0x40) {
					this.memberinfolist = Collections.unmodifiableList(this.memberinfolist);
				}
				makeExtensionsImmutable();
			}
		}

		/**
		 * This parser backs the static parse methods and the builder's stream merge. It unwraps
		 * the constructor's RuntimeException into InvalidProtocolBufferException.
		 */
		private static final com.google.protobuf.Parser<queryMemberInfoResponse> PARSER = new AbstractParser<queryMemberInfoResponse>() {
			public queryMemberInfoResponse parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				try {
					return new queryMemberInfoResponse(input, extensionRegistry);
				} catch (RuntimeException e) {
					// the parsing constructor wraps protocol errors
					if (e.getCause() instanceof InvalidProtocolBufferException) {
						throw (InvalidProtocolBufferException) e.getCause();
					}
					throw e;
				}
			}
		};

		public static queryMemberInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static queryMemberInfoResponse parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static queryMemberInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static queryMemberInfoResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static queryMemberInfoResponse parseFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static queryMemberInfoResponse parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static queryMemberInfoResponse parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static queryMemberInfoResponse parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static queryMemberInfoResponse parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static queryMemberInfoResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The builder stores the list in one of two modes. In plain-list mode it uses a List
		 * guarded by bit 0x40 of bitField0, where a set bit means the builder owns a private
		 * ArrayList. After getMemberinfolistFieldBuilder runs, it switches to a
		 * RepeatedFieldBuilder; memberinfolist is then null, and list work must go through
		 * memberinfolistBuilder.
		 */
		public static final class queryMemberInfoResponseBuilder extends com.google.protobuf.GeneratedMessage.Builder<queryMemberInfoResponseBuilder> implements
				com.belvazo.hyh.proto.user.HyhQueryMemberInfoProto.queryMemberInfoResponseOrBuilder {
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return queryMemberInfoResponseFieldAccessorTable.ensureFieldAccessorsInitialized(queryMemberInfoResponse.class, queryMemberInfoResponseBuilder.class);
			}

			private queryMemberInfoResponseBuilder() {
				maybeForceBuilderInitialization();
			}

			private queryMemberInfoResponseBuilder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * Creates the list field builder up front only when the library's
			 * alwaysUseFieldBuilders flag is set. Otherwise the builder starts in plain-list mode.
			 */
			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders) {
					getMemberinfolistFieldBuilder();
				}
			}

			public queryMemberInfoResponseBuilder clear() {
				super.clear();
				this.callSequence = 0;
				this.callVersion = 0;
				this.bossinfotime = 0;
				this.bosscertifytime = 0;
				this.ifcertify = 0;
				this.certid = "";
				// -65 is ~0x40, so the AND clears only the ownership bit. The shared empty list is
				// not owned, so a later append copies it into a fresh ArrayList first.
				if (this.memberinfolistBuilder == null) {
					this.memberinfolist = Collections.emptyList();
					this.bitField0 &= -65;
				} else {
					this.memberinfolistBuilder.clear();
				}
				return this;
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return queryMemberInfoResponseDescriptor;
			}

			public queryMemberInfoResponse getDefaultInstanceForType() {
				return queryMemberInfoResponse.getDefaultInstance();
			}

			public queryMemberInfoResponse build() {
				queryMemberInfoResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the scalars and hands over the list. In plain-list mode, an owned list is
			 * wrapped as read-only and the ownership bit is cleared, so a later change in this
			 * builder copies into a new ArrayList instead of altering the built message's list.
			 */
			public queryMemberInfoResponse buildPartial() {
				queryMemberInfoResponse result = new queryMemberInfoResponse(this);
				int from_bitField0_ = this.bitField0;
				result.callSequence = this.callSequence;
				result.callVersion = this.callVersion;
				result.bossinfotime = this.bossinfotime;
				result.bosscertifytime = this.bosscertifytime;
				result.ifcertify = this.ifcertify;
				result.certid = this.certid;
				if (this.memberinfolistBuilder == null) {
					if ((this.bitField0 & 0x40) == 0x40) {
						this.memberinfolist = Collections.unmodifiableList(this.memberinfolist);
						this.bitField0 &= -65;
					}
					result.memberinfolist = this.memberinfolist;
				} else {
					// In field-builder mode, the RepeatedFieldBuilder produces the message's list.
					result.memberinfolist = this.memberinfolistBuilder.build();
				}
				// The built message's bitField0 is set to 0, so no ownership bit carries over from
				// the builder.
				result.bitField0 = 0;
				onBuilt();
				return result;
			}

			public queryMemberInfoResponseBuilder mergeFrom(com.google.protobuf.Message other) {
				if ((other instanceof queryMemberInfoResponse)) {
					return mergeFrom((queryMemberInfoResponse) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Scalars and certid are copied only when non-default, while the list is appended
			 * rather than replaced. For example, if this builder holds [a] and other holds [b, c],
			 * the result is [a, b, c].
			 */
			public queryMemberInfoResponseBuilder mergeFrom(queryMemberInfoResponse other) {
				if (other == queryMemberInfoResponse.getDefaultInstance()) {
					return this;
				}
				if (other.getCALLSEQUENCE() != 0) {
					setCallSequence(other.getCALLSEQUENCE());
				}
				if (other.getCALLVERSION() != 0) {
					setCallVersion(other.getCALLVERSION());
				}
				if (other.getBossinfotime() != 0) {
					setBossinfotime(other.getBossinfotime());
				}
				if (other.getBosscertifytime() != 0) {
					setBosscertifytime(other.getBosscertifytime());
				}
				if (other.getIfcertify() != 0) {
					setIfcertify(other.getIfcertify());
				}
				if (!other.getCertid().isEmpty()) {
					this.certid = other.certid;
					onChanged();
				}
				if (this.memberinfolistBuilder == null) {
					// If this builder's list is empty, it adopts other's read-only list without
					// copying and clears the ownership bit. A later append then copies the list
					// first through ensureMemberinfolistIsMutable.
					if (!other.memberinfolist.isEmpty()) {
						if (this.memberinfolist.isEmpty()) {
							this.memberinfolist = other.memberinfolist;
							this.bitField0 &= -65;
						} else {
							ensureMemberinfolistIsMutable();
							this.memberinfolist.addAll(other.memberinfolist);
						}
						onChanged();
					}
				} else if (!other.memberinfolist.isEmpty()) {
					// In field-builder mode, an empty field builder is disposed of and other's
					// list is adopted in the same way. A new field builder is created only if the
					// library flag requires one; otherwise the builder returns to plain-list mode.
					if (this.memberinfolistBuilder.isEmpty()) {
						this.memberinfolistBuilder.dispose();
						this.memberinfolistBuilder = null;
						this.memberinfolist = other.memberinfolist;
						this.bitField0 &= -65;
						this.memberinfolistBuilder = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? getMemberinfolistFieldBuilder() : null;
					} else {
						// A non-empty field builder simply receives other's messages appended at
						// its end.
						this.memberinfolistBuilder.addAllMessages(other.memberinfolist);
					}
				}
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a full response before merging, so the list from the stream is appended to
			 * this builder's list. On failure, the partial message from the exception is merged
			 * before the exception is rethrown.
			 */
			public queryMemberInfoResponseBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				queryMemberInfoResponse parsedMessage = null;
				try {
					parsedMessage = queryMemberInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (queryMemberInfoResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Bit 0x40 marks that memberinfolist is a private ArrayList owned by this builder, and
			 * the code here uses no other bit.
			 */
			private int bitField0;
			private int callSequence;
			private int callVersion;
			private int bossinfotime;
			private int bosscertifytime;
			private int ifcertify;
			/**
			 * This builder has no setter for certid; mergeFrom copies the other message's raw
			 * String or ByteString into it.
			 */
			private Object certid = "";
			private List<bossuserinfo> memberinfolist = Collections.emptyList();
			private com.google.protobuf.RepeatedFieldBuilder<bossuserinfo, bossuserinfo.bossuserinfoBuilder, bossuserinfoOrBuilder> memberinfolistBuilder;

			public queryMemberInfoResponseBuilder setCallSequence(int value) {
				this.callSequence = value;
				onChanged();
				return this;
			}

			public queryMemberInfoResponseBuilder setCallVersion(int value) {
				this.callVersion = value;
				onChanged();
				return this;
			}

			public queryMemberInfoResponseBuilder setBossinfotime(int value) {
				this.bossinfotime = value;
				onChanged();
				return this;
			}

			public queryMemberInfoResponseBuilder setBosscertifytime(int value) {
				this.bosscertifytime = value;
				onChanged();
				return this;
			}

			public queryMemberInfoResponseBuilder setIfcertify(int value) {
				this.ifcertify = value;
				onChanged();
				return this;
			}

			/**
			 * A copy-on-write guard. The first mutation after a list is shared copies it into a
			 * new ArrayList and sets bit 0x40, so lists shared from messages, or
			 * Collections.emptyList(), are never modified.
			 */
			private void ensureMemberinfolistIsMutable() {
				if ((this.bitField0 & 0x40) != 0x40) {
					this.memberinfolist = new ArrayList<bossuserinfo>(this.memberinfolist);
					this.bitField0 |= 0x40;
				}
			}

			/**
			 * Switches to field-builder mode once. The current list, and whether this builder owns
			 * it (bit 0x40), are passed to the RepeatedFieldBuilder, and memberinfolist is set to
			 * null so the two stores cannot diverge. Later calls return the same field builder.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<bossuserinfo, bossuserinfo.bossuserinfoBuilder, bossuserinfoOrBuilder> getMemberinfolistFieldBuilder() {
				if (this.memberinfolistBuilder == null) {
					this.memberinfolistBuilder = new com.google.protobuf.RepeatedFieldBuilder<bossuserinfo, bossuserinfo.bossuserinfoBuilder, bossuserinfoOrBuilder>(this.memberinfolist,
							(this.bitField0 & 0x40) != 0, getParentForChildren(), isClean());

					this.memberinfolist = null;
				}
				return this.memberinfolistBuilder;
			}

			/**
			 * Unknown fields are ignored, matching a message that never stores them.
			 */
			public final queryMemberInfoResponseBuilder setUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

			public final queryMemberInfoResponseBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return this;
			}

		}

		public static queryMemberInfoResponseBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static queryMemberInfoResponseBuilder newBuilder(queryMemberInfoResponse prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance gets a blank builder, and any other instance is merged in, so its
		 * list is adopted without copying.
		 */
		public queryMemberInfoResponseBuilder toBuilder() {
			return this == DEFAULT_INSTANCE ? new queryMemberInfoResponseBuilder() : new queryMemberInfoResponseBuilder().mergeFrom(this);
		}

		protected queryMemberInfoResponseBuilder newBuilderForType(BuilderParent parent) {
			queryMemberInfoResponseBuilder builder = new queryMemberInfoResponseBuilder(parent);
			return builder;
		}

		/**
		 * The shared empty response, whose list is Collections.emptyList(). It serves as the
		 * identity marker in mergeFrom and toBuilder.
		 */
		private static final queryMemberInfoResponse DEFAULT_INSTANCE = new queryMemberInfoResponse();

		public static queryMemberInfoResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<queryMemberInfoResponse> parser() {
			return PARSER;
		}

		private int bitField0;
		private int callSequence;
		public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
		private int callVersion;
		public static final int CALLVERSION_FIELD_NUMBER = 2;
		private int bossinfotime;
		public static final int BOSSINFOTIME_FIELD_NUMBER = 3;
		private int bosscertifytime;
		public static final int BOSSCERTIFYTIME_FIELD_NUMBER = 4;
		private int ifcertify;
		public static final int IFCERTIFY_FIELD_NUMBER = 5;
		/**
		 * Holds either a String or a ByteString. getCertid and getCertidBytes convert between them
		 * and cache the result, as for bossuserinfo.usertelnum.
		 */
		private volatile Object certid;
		public static final int CERTID_FIELD_NUMBER = 6;
		/**
		 * This list is read-only once the message is constructed, and the list getters hand it out
		 * directly.
		 */
		private List<bossuserinfo> memberinfolist;
		public static final int MEMBERINFOLIST_FIELD_NUMBER = 7;
		private static final long serialVersionUID = 0L;

		/**
		 * Sets the defaults. The parsing constructor starts from them, so absent fields keep these
		 * values, and a response without field 7 keeps the empty list.
		 */
		private queryMemberInfoResponse() {
			this.callSequence = 0;
			this.callVersion = 0;
			this.bossinfotime = 0;
			this.bosscertifytime = 0;
			this.ifcertify = 0;
			this.certid = "";
			this.memberinfolist = Collections.emptyList();
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * There are no required fields, so this caches 1 on the first call and returns true.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Scalars are written only when non-default. Each list element is written as its own
		 * length-delimited field 7 record, in list order, so an empty list writes nothing.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
			if (this.callSequence != 0) {
				output.writeUInt32(1, this.callSequence);
			}
			if (this.callVersion != 0) {
				output.writeUInt32(2, this.callVersion);
			}
			if (this.bossinfotime != 0) {
				output.writeFixed32(3, this.bossinfotime);
			}
			if (this.bosscertifytime != 0) {
				output.writeFixed32(4, this.bosscertifytime);
			}
			if (this.ifcertify != 0) {
				output.writeUInt32(5, this.ifcertify);
			}
			if (!getCertidBytes().isEmpty()) {
				com.google.protobuf.GeneratedMessage.writeString(output, 6, this.certid);
			}
			for (int i = 0; i < this.memberinfolist.size(); i++) {
				output.writeMessage(7, this.memberinfolist.get(i));
			}
		}

		/**
		 * Each list element adds its tag, a length varint and the element's own serialized size,
		 * which each element caches for itself.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (this.callSequence != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(1, this.callSequence);
			}
			if (this.callVersion != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, this.callVersion);
			}
			if (this.bossinfotime != 0) {
				size += com.google.protobuf.CodedOutputStream.computeFixed32Size(3, this.bossinfotime);
			}
			if (this.bosscertifytime != 0) {
				size += com.google.protobuf.CodedOutputStream.computeFixed32Size(4, this.bosscertifytime);
			}
			if (this.ifcertify != 0) {
				size += com.google.protobuf.CodedOutputStream.computeUInt32Size(5, this.ifcertify);
			}
			if (!getCertidBytes().isEmpty()) {
				size += GeneratedMessage.computeStringSize(6, this.certid);
			}
			for (int i = 0; i < this.memberinfolist.size(); i++) {
				size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, this.memberinfolist.get(i));
			}
			memoizedSize = size;
			return size;
		}

		public com.google.protobuf.Parser<queryMemberInfoResponse> getParserForType() {
			return PARSER;
		}

		public queryMemberInfoResponseBuilder newBuilderForType() {
			return newBuilder();
		}

		public queryMemberInfoResponse getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public int getCALLSEQUENCE() {
			return this.callSequence;
		}

		public int getCALLVERSION() {
			return this.callVersion;
		}

		public int getBossinfotime() {
			return this.bossinfotime;
		}

		public int getBosscertifytime() {
			return this.bosscertifytime;
		}

		public int getIfcertify() {
			return this.ifcertify;
		}

		/**
		 * A parsed message holds a String here, because the parser uses readStringRequireUtf8. A
		 * ByteString is decoded once and the result cached.
		 */
		public String getCertid() {
			Object ref = this.certid;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			this.certid = s;
			return s;
		}

		/**
		 * writeTo and getSerializedSize call this to test emptiness, so serialising replaces a
		 * stored String with its UTF-8 ByteString.
		 */
		public ByteString getCertidBytes() {
			Object ref = this.certid;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.certid = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Both list getters return the same read-only list; the OrBuilder view only widens the
		 * element type.
		 */
		public List<bossuserinfo> getMemberinfolistList() {
			return this.memberinfolist;
		}

		public List<? extends bossuserinfoOrBuilder> getMemberinfolistOrBuilderList() {
			return this.memberinfolist;
		}

		public int getMemberinfolistCount() {
			return this.memberinfolist.size();
		}

		/**
		 * An index outside 0 to count-1 throws IndexOutOfBoundsException from the underlying list.
		 */
		public bossuserinfo getMemberinfolist(int index) {
			return this.memberinfolist.get(index);
		}

		public bossuserinfoOrBuilder getMemberinfolistOrBuilder(int index) {
			return this.memberinfolist.get(index);
		}
	}
}
