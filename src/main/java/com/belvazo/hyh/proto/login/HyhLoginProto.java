package com.belvazo.hyh.proto.login;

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

public final class HyhLoginProto {
  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor loginRequestDescriptor;
  private static GeneratedMessage.FieldAccessorTable loginRequestFieldAccessorTable;
  private static Descriptors.Descriptor loginResponseDescriptor;
  private static GeneratedMessage.FieldAccessorTable loginResponseFieldAccessorTable;
  private static Descriptors.Descriptor keepLiveRequestDescriptor;
  private static GeneratedMessage.FieldAccessorTable keepLiveRequestFieldAccessorTable;
  private static Descriptors.Descriptor keepLiveResponseDescriptor;
  private static GeneratedMessage.FieldAccessorTable keepLiveResponseFieldAccessorTable;

  static {
    String[] descriptorData = {"\n\u0011HyhLoginNew.proto\"\u00a1\u0002\n\floginRequest\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0011\n\tlogintype\u0018\u0003 \u0001(\r\u0012\u0010\n\busername\u0018\u0004 \u0001(\f\u0012\u000e\n\u0006svrpwd\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bVERYFIYCODE\u0018\u0006 \u0001(\f\u0012\u0013\n\u000bPREAUTHCODE\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007CALLSID\u0018\b \u0001(\t\u0012\u000e\n\u0006userid\u0018\t \u0001(\r\u0012\u0010\n\bsecondid\u0018\n \u0001(\u0004\u0012\u0011\n\tchannelid\u0018\u000b \u0001(\r\u0012\u0012\n\nlastupdate\u0018\f \u0001(\u0007\u0012\u0012\n\nappversion\u0018\r \u0001(\r\u0012\u000b\n\u0003mac\u0018\u000e \u0001(\u0004\u0012\f\n\u0004imei\u0018\u000f \u0001(\u0004\"\u00a4\u0001\n\rloginResponse\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u000f\n\u0007isalert\u0018\u0003 \u0001(\b\u0012\u0010\n\balertms",
        "g\u0018\u0004 \u0001(\f\u0012\u000e\n\u0006userid\u0018\u0005 \u0001(\r\u0012\u0010\n\bsecondid\u0018\u0006 \u0001(\u0004\u0012\u0016\n\u000esyncupdatelist\u0018\u0007 \u0001(\f\u0012\u000b\n\u0003mac\u0018\b \u0001(\u0004\"\u0094\u0001\n\u000fkeepLiveRequest\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006userid\u0018\u0003 \u0001(\r\u0012\u000b\n\u0003mac\u0018\u0004 \u0001(\u0004\u0012\f\n\u0004imei\u0018\u0005 \u0001(\u0004\u0012\u0012\n\nlastupdate\u0018\u0006 \u0001(\u0007\u0012\u0017\n\u000fcheckappversion\u0018\u0007 \u0001(\b\"U\n\u0010keepLiveResponse\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0016\n\u000esyncupdatelist\u0018\u0003 \u0001(\fB,\n\u001bcom.hbcmcc.hyh.proto.loginB\rHyhLoginProtob\u0006proto3"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor paramFileDescriptor) {
        HyhLoginProto.descriptor = paramFileDescriptor;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    loginRequestDescriptor = getDescriptor().getMessageTypes().get(0);
    loginRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(loginRequestDescriptor,
        new String[]{"CALLSEQUENCE", "CALLVERSION", "Logintype", "Username", "Svrpwd", "VERYFIYCODE",
        "PREAUTHCODE", "CALLSID", "Userid", "Secondid", "Channelid", "Lastupdate", "Appversion", "Mac", "Imei"});
    loginResponseDescriptor = getDescriptor().getMessageTypes().get(1);
    loginResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(loginResponseDescriptor,
        new String[]{"CALLSEQUENCE", "CALLVERSION", "Isalert", "Alertmsg", "Userid", "Secondid",
        "Syncupdatelist", "Mac"});
    keepLiveRequestDescriptor = getDescriptor().getMessageTypes().get(2);
    keepLiveRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(keepLiveRequestDescriptor,
        new String[]{"CALLSEQUENCE", "CALLVERSION", "Userid", "Mac", "Imei", "Lastupdate", "Checkappversion"});
    keepLiveResponseDescriptor = getDescriptor().getMessageTypes().get(3);
    keepLiveResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(keepLiveResponseDescriptor,
        new String[]{"CALLSEQUENCE", "CALLVERSION", "Syncupdatelist"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final class keepLiveResponse extends GeneratedMessage implements HyhLoginProto.keepLiveResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public static final int SYNCUPDATELIST_FIELD_NUMBER = 3;
    private ByteString syncupdatelist_;
    private byte memoizedIsInitialized = -1;
    private static final keepLiveResponse DEFAULT_INSTANCE = new keepLiveResponse();
    private static final Parser<keepLiveResponse> PARSER = new AbstractParser<keepLiveResponse>() {
      public keepLiveResponse parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        try {
          return new keepLiveResponse(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (RuntimeException localRuntimeException) {
          if (localRuntimeException.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)localRuntimeException.getCause();
          }
          throw localRuntimeException;
        }
      }
    };

    private keepLiveResponse(GeneratedMessage.Builder<?> paramBuilder) {
      super(paramBuilder);
    }

    private keepLiveResponse() {
      this.callSequence_ = 0;
      this.callVersion_ = 0;
      this.syncupdatelist_ = ByteString.EMPTY;
    }

    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private keepLiveResponse(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    {
      this();
      boolean i = false;
      try {
        while (!i) {
          int j = paramCodedInputStream.readTag();
          switch (j) {
          case 0:
            i = true;
            break;
          default:
            if (!paramCodedInputStream.skipField(j))
            {
              i = true;
            }

            break;
          case 8:
            this.callSequence_ = paramCodedInputStream
              .readUInt32();
            break;
          case 16:
            this.callVersion_ = paramCodedInputStream
              .readUInt32();
            break;
          case 26:
            this.syncupdatelist_ = paramCodedInputStream
              .readBytes();
          }
        }

      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        throw new RuntimeException(localInvalidProtocolBufferException.setUnfinishedMessage(this));
      }
      catch (IOException localIOException) {
        throw new RuntimeException(new InvalidProtocolBufferException(localIOException
          .getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HyhLoginProto.keepLiveResponseDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return HyhLoginProto.keepLiveResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.keepLiveResponse.class, keepLiveResponseBuilder.class);
    }

    public int getCALLSEQUENCE()
    {
      return this.callSequence_;
    }

    public int getCALLVERSION() {
      return this.callVersion_;
    }

    public ByteString getSyncupdatelist() {
      return this.syncupdatelist_;
    }

    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
    {
      if (this.callSequence_ != 0) {
        paramCodedOutputStream.writeUInt32(1, this.callSequence_);
      }
      if (this.callVersion_ != 0) {
        paramCodedOutputStream.writeUInt32(2, this.callVersion_);
      }
      if (!this.syncupdatelist_.isEmpty())
        paramCodedOutputStream.writeBytes(3, this.syncupdatelist_);
    }

    public int getSerializedSize()
    {
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;
      if (this.callSequence_ != 0)
        i += CodedOutputStream.computeUInt32Size(1, this.callSequence_);
      if (this.callVersion_ != 0)
        i += CodedOutputStream.computeUInt32Size(2, this.callVersion_);
      if (!this.syncupdatelist_.isEmpty())
        i += CodedOutputStream.computeBytesSize(3, this.syncupdatelist_);
      this.memoizedSize = i;
      return i;
    }

    public static keepLiveResponse parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }

    public static keepLiveResponse parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static keepLiveResponse parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramArrayOfByte);
    }

    public static keepLiveResponse parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static keepLiveResponse parseFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramInputStream);
    }

    public static keepLiveResponse parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static keepLiveResponse parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static keepLiveResponse parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static keepLiveResponse parseFrom(CodedInputStream paramCodedInputStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream);
    }

    public static keepLiveResponse parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public keepLiveResponseBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static keepLiveResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static keepLiveResponseBuilder newBuilder(keepLiveResponse paramkeepLiveResponse) {
      return DEFAULT_INSTANCE.toBuilder().mergeResponse(paramkeepLiveResponse);
    }

    public keepLiveResponseBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new keepLiveResponseBuilder() : new keepLiveResponseBuilder()
        .mergeResponse(this);
    }

    protected Message.Builder newBuilderForType(BuilderParent paramBuilderParent)
    {
      return createBuilder(paramBuilderParent);
    }

    protected keepLiveResponseBuilder createBuilder(BuilderParent paramBuilderParent)
    {
      keepLiveResponseBuilder localkeepLiveResponseBuilder = new keepLiveResponseBuilder(paramBuilderParent);
      return localkeepLiveResponseBuilder;
    }

    public static keepLiveResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<keepLiveResponse> parser() {
      return PARSER;
    }

    public Parser<keepLiveResponse> getParserForType() {
      return PARSER;
    }

    public keepLiveResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class keepLiveResponseBuilder extends GeneratedMessage.Builder<keepLiveResponseBuilder>
      implements HyhLoginProto.keepLiveResponseOrBuilder
    {
      private int callSequence_;
      private int callVersion_;
      private ByteString syncupdatelist_ = ByteString.EMPTY;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HyhLoginProto.keepLiveResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.keepLiveResponse.class, keepLiveResponseBuilder.class);
      }

      private keepLiveResponseBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private keepLiveResponseBuilder(BuilderParent paramBuilderParent) {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (HyhLoginProto.keepLiveResponse.alwaysUseFieldBuilders);
      }

      public keepLiveResponseBuilder clear()
      {
        super.clear();
        this.callSequence_ = 0;
        this.callVersion_ = 0;
        this.syncupdatelist_ = ByteString.EMPTY;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return HyhLoginProto.keepLiveResponseDescriptor;
      }

      public HyhLoginProto.keepLiveResponse getDefaultInstanceForType() {
        return HyhLoginProto.keepLiveResponse.getDefaultInstance();
      }

      public HyhLoginProto.keepLiveResponse build() {
        HyhLoginProto.keepLiveResponse localkeepLiveResponse = buildPartial();
        if (!localkeepLiveResponse.isInitialized()) throw newUninitializedMessageException(localkeepLiveResponse);

        return localkeepLiveResponse;
      }

      public HyhLoginProto.keepLiveResponse buildPartial()
      {
        HyhLoginProto.keepLiveResponse localkeepLiveResponse = new HyhLoginProto.keepLiveResponse(this);
        localkeepLiveResponse.callSequence_ = this.callSequence_;
        localkeepLiveResponse.callVersion_ = this.callVersion_;
        localkeepLiveResponse.syncupdatelist_ = this.syncupdatelist_;
        onBuilt();
        return localkeepLiveResponse;
      }

      public keepLiveResponseBuilder mergeFrom(Message paramMessage)
      {
        if ((paramMessage instanceof HyhLoginProto.keepLiveResponse)) {
          return mergeResponse((HyhLoginProto.keepLiveResponse)paramMessage);
        }
        super.mergeFrom(paramMessage);
        return this;
      }

      public keepLiveResponseBuilder mergeResponse(HyhLoginProto.keepLiveResponse paramkeepLiveResponse) {
        if (paramkeepLiveResponse == HyhLoginProto.keepLiveResponse.getDefaultInstance()) return this;

        if (paramkeepLiveResponse.getCALLSEQUENCE() != 0) {
          setCallSequence(paramkeepLiveResponse.getCALLSEQUENCE());
        }
        if (paramkeepLiveResponse.getCALLVERSION() != 0) {
          setCallVersion(paramkeepLiveResponse.getCALLVERSION());
        }
        if (paramkeepLiveResponse.getSyncupdatelist() != ByteString.EMPTY) {
          setSyncupdatelist(paramkeepLiveResponse.getSyncupdatelist());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public keepLiveResponseBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException
      {
        HyhLoginProto.keepLiveResponse localkeepLiveResponse = null;
        try {
          localkeepLiveResponse = (HyhLoginProto.keepLiveResponse)HyhLoginProto.keepLiveResponse.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          localkeepLiveResponse = (HyhLoginProto.keepLiveResponse)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        } finally {
          if (localkeepLiveResponse != null) mergeResponse(localkeepLiveResponse);
        }
        return this;
      }

      public keepLiveResponseBuilder setCallSequence(int paramInt) {
        this.callSequence_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveResponseBuilder setCallVersion(int paramInt) {
        this.callVersion_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveResponseBuilder setSyncupdatelist(ByteString paramByteString) {
        if (paramByteString == null) throw new NullPointerException();

        this.syncupdatelist_ = paramByteString;
        onChanged();
        return this;
      }

      public final keepLiveResponseBuilder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }

      public final keepLiveResponseBuilder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }
    }
  }

  public static abstract interface keepLiveResponseOrBuilder extends MessageOrBuilder
  {
  }

  public static final class keepLiveRequest extends GeneratedMessage
    implements HyhLoginProto.keepLiveRequestOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public static final int USERID_FIELD_NUMBER = 3;
    private int userid_;
    public static final int MAC_FIELD_NUMBER = 4;
    private long mac_;
    public static final int IMEI_FIELD_NUMBER = 5;
    private long imei_;
    public static final int LASTUPDATE_FIELD_NUMBER = 6;
    private int lastupdate_;
    public static final int CHECKAPPVERSION_FIELD_NUMBER = 7;
    private boolean checkappversion_;
    private byte memoizedIsInitialized = -1;
    private static final keepLiveRequest DEFAULT_INSTANCE = new keepLiveRequest();
    private static final Parser<keepLiveRequest> PARSER = new AbstractParser<keepLiveRequest>() {
      public keepLiveRequest parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        try {
          return new keepLiveRequest(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (RuntimeException localRuntimeException) {
          if (localRuntimeException.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)localRuntimeException.getCause();
          }
          throw localRuntimeException;
        }
      }
    };

    private keepLiveRequest(GeneratedMessage.Builder<?> paramBuilder) {
      super(paramBuilder);
    }

    private keepLiveRequest() {
      this.callSequence_ = 0;
      this.callVersion_ = 0;
      this.userid_ = 0;
      this.mac_ = 0L;
      this.imei_ = 0L;
      this.lastupdate_ = 0;
      this.checkappversion_ = false;
    }

    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private keepLiveRequest(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    {
      this();
      boolean i = false;
      try {
        while (!i) {
          int j = paramCodedInputStream.readTag();
          switch (j) {
          case 0:
            i = true;
            break;
          case 8:
            this.callSequence_ = paramCodedInputStream
              .readUInt32();
            break;
          case 16:
            this.callVersion_ = paramCodedInputStream
              .readUInt32();
            break;
          case 24:
            this.userid_ = paramCodedInputStream
              .readUInt32();
            break;
          case 32:
            this.mac_ = paramCodedInputStream
              .readUInt64();
            break;
          case 40:
            this.imei_ = paramCodedInputStream
              .readUInt64();
            break;
          case 53:
            this.lastupdate_ = paramCodedInputStream
              .readFixed32();
            break;
          case 56:
            this.checkappversion_ = paramCodedInputStream
              .readBool();
            break;
          default:
            if (!paramCodedInputStream.skipField(j))
            {
              i = true;
            }

          }

        }

      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        throw new RuntimeException(localInvalidProtocolBufferException.setUnfinishedMessage(this));
      }
      catch (IOException localIOException) {
        throw new RuntimeException(new InvalidProtocolBufferException(localIOException
          .getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HyhLoginProto.keepLiveRequestDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return HyhLoginProto.keepLiveRequestFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.keepLiveRequest.class, keepLiveRequestBuilder.class);
    }

    public int getCALLSEQUENCE()
    {
      return this.callSequence_;
    }

    public int getCALLVERSION() {
      return this.callVersion_;
    }

    public int getUserid() {
      return this.userid_;
    }

    public long getMac() {
      return this.mac_;
    }

    public long getImei() {
      return this.imei_;
    }

    public int getLastupdate() {
      return this.lastupdate_;
    }

    public boolean getCheckappversion() {
      return this.checkappversion_;
    }

    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
    {
      if (this.callSequence_ != 0) {
        paramCodedOutputStream.writeUInt32(1, this.callSequence_);
      }
      if (this.callVersion_ != 0) {
        paramCodedOutputStream.writeUInt32(2, this.callVersion_);
      }
      if (this.userid_ != 0) {
        paramCodedOutputStream.writeUInt32(3, this.userid_);
      }
      if (this.mac_ != 0L) {
        paramCodedOutputStream.writeUInt64(4, this.mac_);
      }
      if (this.imei_ != 0L) {
        paramCodedOutputStream.writeUInt64(5, this.imei_);
      }
      if (this.lastupdate_ != 0) {
        paramCodedOutputStream.writeFixed32(6, this.lastupdate_);
      }
      if (this.checkappversion_)
        paramCodedOutputStream.writeBool(7, this.checkappversion_);
    }

    public int getSerializedSize()
    {
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;
      if (this.callSequence_ != 0)
        i += CodedOutputStream.computeUInt32Size(1, this.callSequence_);
      if (this.callVersion_ != 0)
        i += CodedOutputStream.computeUInt32Size(2, this.callVersion_);
      if (this.userid_ != 0)
        i += CodedOutputStream.computeUInt32Size(3, this.userid_);
      if (this.mac_ != 0L)
        i += CodedOutputStream.computeUInt64Size(4, this.mac_);
      if (this.imei_ != 0L)
        i += CodedOutputStream.computeUInt64Size(5, this.imei_);
      if (this.lastupdate_ != 0)
        i += CodedOutputStream.computeFixed32Size(6, this.lastupdate_);
      if (this.checkappversion_) {
        i += CodedOutputStream.computeBoolSize(7, this.checkappversion_);
      }
      this.memoizedSize = i;
      return i;
    }

    public static keepLiveRequest parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }

    public static keepLiveRequest parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static keepLiveRequest parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramArrayOfByte);
    }

    public static keepLiveRequest parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static keepLiveRequest parseFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramInputStream);
    }

    public static keepLiveRequest parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static keepLiveRequest parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static keepLiveRequest parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static keepLiveRequest parseFrom(CodedInputStream paramCodedInputStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream);
    }

    public static keepLiveRequest parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public keepLiveRequestBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static keepLiveRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static keepLiveRequestBuilder newBuilder(keepLiveRequest paramkeepLiveRequest) {
      return DEFAULT_INSTANCE.toBuilder().mergeRequest(paramkeepLiveRequest);
    }

    public keepLiveRequestBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new keepLiveRequestBuilder() : new keepLiveRequestBuilder()
        .mergeRequest(this);
    }

    protected Message.Builder newBuilderForType(BuilderParent paramBuilderParent)
    {
      return createBuilder(paramBuilderParent);
    }

    protected keepLiveRequestBuilder createBuilder(BuilderParent paramBuilderParent)
    {
      keepLiveRequestBuilder localkeepLiveRequestBuilder = new keepLiveRequestBuilder(paramBuilderParent);
      return localkeepLiveRequestBuilder;
    }

    public static keepLiveRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<keepLiveRequest> parser() {
      return PARSER;
    }

    public Parser<keepLiveRequest> getParserForType() {
      return PARSER;
    }

    public keepLiveRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class keepLiveRequestBuilder extends GeneratedMessage.Builder<keepLiveRequestBuilder>
      implements HyhLoginProto.keepLiveRequestOrBuilder
    {
      private int callSequence_;
      private int callVersion_;
      private int userid_;
      private long mac_;
      private long imei_;
      private int lastupdate_;
      private boolean checkappversion_;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HyhLoginProto.keepLiveRequestFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.keepLiveRequest.class, keepLiveRequestBuilder.class);
      }

      private keepLiveRequestBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private keepLiveRequestBuilder(BuilderParent paramBuilderParent) {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (HyhLoginProto.keepLiveRequest.alwaysUseFieldBuilders);
      }

      public keepLiveRequestBuilder clear()
      {
        super.clear();
        this.callSequence_ = 0;
        this.callVersion_ = 0;
        this.userid_ = 0;
        this.mac_ = 0L;
        this.imei_ = 0L;
        this.lastupdate_ = 0;
        this.checkappversion_ = false;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return HyhLoginProto.keepLiveRequestDescriptor;
      }

      public HyhLoginProto.keepLiveRequest getDefaultInstanceForType() {
        return HyhLoginProto.keepLiveRequest.getDefaultInstance();
      }

      public HyhLoginProto.keepLiveRequest build() {
        HyhLoginProto.keepLiveRequest localkeepLiveRequest = buildPartial();
        if (!localkeepLiveRequest.isInitialized()) throw newUninitializedMessageException(localkeepLiveRequest);

        return localkeepLiveRequest;
      }

      public HyhLoginProto.keepLiveRequest buildPartial()
      {
        HyhLoginProto.keepLiveRequest localkeepLiveRequest = new HyhLoginProto.keepLiveRequest(this);
        localkeepLiveRequest.callSequence_ = this.callSequence_;
        localkeepLiveRequest.callVersion_ = this.callVersion_;
        localkeepLiveRequest.userid_ = this.userid_;
        localkeepLiveRequest.mac_ = this.mac_;
        localkeepLiveRequest.imei_ = this.imei_;
        localkeepLiveRequest.lastupdate_ = this.lastupdate_;
        localkeepLiveRequest.checkappversion_ = this.checkappversion_;
        onBuilt();
        return localkeepLiveRequest;
      }

      public keepLiveRequestBuilder mergeFrom(Message paramMessage)
      {
        if ((paramMessage instanceof HyhLoginProto.keepLiveRequest)) {
          return mergeRequest((HyhLoginProto.keepLiveRequest)paramMessage);
        }
        super.mergeFrom(paramMessage);
        return this;
      }

      public keepLiveRequestBuilder mergeRequest(HyhLoginProto.keepLiveRequest paramkeepLiveRequest) {
        if (paramkeepLiveRequest == HyhLoginProto.keepLiveRequest.getDefaultInstance()) return this;

        if (paramkeepLiveRequest.getCALLSEQUENCE() != 0) {
          setCallSequence(paramkeepLiveRequest.getCALLSEQUENCE());
        }
        if (paramkeepLiveRequest.getCALLVERSION() != 0) {
          setCallVersion(paramkeepLiveRequest.getCALLVERSION());
        }
        if (paramkeepLiveRequest.getUserid() != 0) {
          setUserid(paramkeepLiveRequest.getUserid());
        }
        if (paramkeepLiveRequest.getMac() != 0L) {
          setMac(paramkeepLiveRequest.getMac());
        }
        if (paramkeepLiveRequest.getImei() != 0L) {
          setImei(paramkeepLiveRequest.getImei());
        }
        if (paramkeepLiveRequest.getLastupdate() != 0) {
          setLastupdate(paramkeepLiveRequest.getLastupdate());
        }
        if (paramkeepLiveRequest.getCheckappversion()) {
          setCheckappversion(paramkeepLiveRequest.getCheckappversion());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public keepLiveRequestBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException
      {
        HyhLoginProto.keepLiveRequest localkeepLiveRequest = null;
        try {
          localkeepLiveRequest = (HyhLoginProto.keepLiveRequest)HyhLoginProto.keepLiveRequest.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          localkeepLiveRequest = (HyhLoginProto.keepLiveRequest)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        } finally {
          if (localkeepLiveRequest != null) mergeRequest(localkeepLiveRequest);
        }
        return this;
      }

      public keepLiveRequestBuilder setCallSequence(int paramInt) {
        this.callSequence_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setCallVersion(int paramInt) {
        this.callVersion_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setUserid(int paramInt) {
        this.userid_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setMac(long paramLong) {
        this.mac_ = paramLong;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setImei(long paramLong) {
        this.imei_ = paramLong;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setLastupdate(int paramInt) {
        this.lastupdate_ = paramInt;
        onChanged();
        return this;
      }

      public keepLiveRequestBuilder setCheckappversion(boolean paramBoolean) {
        this.checkappversion_ = paramBoolean;
        onChanged();
        return this;
      }

      public final keepLiveRequestBuilder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }

      public final keepLiveRequestBuilder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }
    }
  }

  public static abstract interface keepLiveRequestOrBuilder extends MessageOrBuilder
  {
  }

  public static final class loginResponse extends GeneratedMessage
    implements HyhLoginProto.loginResponseOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public static final int ISALERT_FIELD_NUMBER = 3;
    private boolean isalert_;
    public static final int ALERTMSG_FIELD_NUMBER = 4;
    private ByteString alertmsg_;
    public static final int USERID_FIELD_NUMBER = 5;
    private int userid_;
    public static final int SECONDID_FIELD_NUMBER = 6;
    private long secondid_;
    public static final int SYNCUPDATELIST_FIELD_NUMBER = 7;
    private ByteString syncupdatelist_;
    public static final int MAC_FIELD_NUMBER = 8;
    private long mac_;
    private byte memoizedIsInitialized = -1;
    private static final loginResponse DEFAULT_INSTANCE = new loginResponse();
    private static final Parser<loginResponse> PARSER = new AbstractParser<loginResponse>() {
      public loginResponse parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        try {
          return new loginResponse(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (RuntimeException localRuntimeException) {
          if (localRuntimeException.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)localRuntimeException.getCause();
          }
          throw localRuntimeException;
        }
      }
    };

    private loginResponse(GeneratedMessage.Builder<?> paramBuilder) {
      super(paramBuilder);
    }

    private loginResponse() {
      this.callSequence_ = 0;
      this.callVersion_ = 0;
      this.isalert_ = false;
      this.alertmsg_ = ByteString.EMPTY;
      this.userid_ = 0;
      this.secondid_ = 0L;
      this.syncupdatelist_ = ByteString.EMPTY;
      this.mac_ = 0L;
    }

    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private loginResponse(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    {
      this();
      boolean i = false;
      try {
        while (!i) {
          int j = paramCodedInputStream.readTag();
          switch (j) {
          case 0:
            i = true;
            break;
          case 8:
            this.callSequence_ = paramCodedInputStream
              .readUInt32();
            break;
          case 16:
            this.callVersion_ = paramCodedInputStream
              .readUInt32();
            break;
          case 24:
            this.isalert_ = paramCodedInputStream.readBool();
            break;
          case 34:
            this.alertmsg_ = paramCodedInputStream
              .readBytes();
            break;
          case 40:
            this.userid_ = paramCodedInputStream
              .readUInt32();
            break;
          case 48:
            this.secondid_ = paramCodedInputStream
              .readUInt64();
            break;
          case 58:
            this.syncupdatelist_ = paramCodedInputStream
              .readBytes();
            break;
          case 64:
            this.mac_ = paramCodedInputStream.readUInt64();
            break;
          default:
            if (!paramCodedInputStream.skipField(j))
            {
              i = true;
            }

          }

        }

      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        throw new RuntimeException(localInvalidProtocolBufferException.setUnfinishedMessage(this));
      }
      catch (IOException localIOException) {
        throw new RuntimeException(new InvalidProtocolBufferException(localIOException
          .getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HyhLoginProto.loginResponseDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return HyhLoginProto.loginResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.loginResponse.class, loginResponseBuilder.class);
    }

    public int getCALLSEQUENCE()
    {
      return this.callSequence_;
    }

    public int getCALLVERSION() {
      return this.callVersion_;
    }

    public boolean getIsalert() {
      return this.isalert_;
    }

    public ByteString getAlertmsg() {
      return this.alertmsg_;
    }

    public int getUserid() {
      return this.userid_;
    }

    public long getSecondid() {
      return this.secondid_;
    }

    public ByteString getSyncupdatelist() {
      return this.syncupdatelist_;
    }

    public long getMac() {
      return this.mac_;
    }

    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
    {
      if (this.callSequence_ != 0) {
        paramCodedOutputStream.writeUInt32(1, this.callSequence_);
      }
      if (this.callVersion_ != 0) {
        paramCodedOutputStream.writeUInt32(2, this.callVersion_);
      }
      if (this.isalert_) {
        paramCodedOutputStream.writeBool(3, this.isalert_);
      }
      if (!this.alertmsg_.isEmpty()) {
        paramCodedOutputStream.writeBytes(4, this.alertmsg_);
      }
      if (this.userid_ != 0) {
        paramCodedOutputStream.writeUInt32(5, this.userid_);
      }
      if (this.secondid_ != 0L) {
        paramCodedOutputStream.writeUInt64(6, this.secondid_);
      }
      if (!this.syncupdatelist_.isEmpty()) {
        paramCodedOutputStream.writeBytes(7, this.syncupdatelist_);
      }
      if (this.mac_ != 0L)
        paramCodedOutputStream.writeUInt64(8, this.mac_);
    }

    public int getSerializedSize()
    {
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;
      if (this.callSequence_ != 0)
        i += CodedOutputStream.computeUInt32Size(1, this.callSequence_);
      if (this.callVersion_ != 0)
        i += CodedOutputStream.computeUInt32Size(2, this.callVersion_);
      if (this.isalert_)
        i += CodedOutputStream.computeBoolSize(3, this.isalert_);
      if (!this.alertmsg_.isEmpty()) {
        i += CodedOutputStream.computeBytesSize(4, this.alertmsg_);
      }
      if (this.userid_ != 0) {
        i += CodedOutputStream.computeUInt32Size(5, this.userid_);
      }
      if (this.secondid_ != 0L) {
        i += CodedOutputStream.computeUInt64Size(6, this.secondid_);
      }
      if (!this.syncupdatelist_.isEmpty())
        i += CodedOutputStream.computeBytesSize(7, this.syncupdatelist_);
      if (this.mac_ != 0L) {
        i += CodedOutputStream.computeUInt64Size(8, this.mac_);
      }
      this.memoizedSize = i;
      return i;
    }

    public static loginResponse parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }

    public static loginResponse parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static loginResponse parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramArrayOfByte);
    }

    public static loginResponse parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static loginResponse parseFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramInputStream);
    }

    public static loginResponse parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static loginResponse parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static loginResponse parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static loginResponse parseFrom(CodedInputStream paramCodedInputStream)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream);
    }

    public static loginResponse parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public loginResponseBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static loginResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static loginResponseBuilder newBuilder(loginResponse paramloginResponse) {
      return DEFAULT_INSTANCE.toBuilder().mergeResponse(paramloginResponse);
    }

    public loginResponseBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new loginResponseBuilder() : new loginResponseBuilder().mergeResponse(this);
    }

    protected Message.Builder newBuilderForType(BuilderParent paramBuilderParent)
    {
      return createBuilder(paramBuilderParent);
    }

    protected loginResponseBuilder createBuilder(BuilderParent paramBuilderParent)
    {
      loginResponseBuilder localloginResponseBuilder = new loginResponseBuilder(paramBuilderParent);
      return localloginResponseBuilder;
    }

    public static loginResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<loginResponse> parser() {
      return PARSER;
    }

    public Parser<loginResponse> getParserForType() {
      return PARSER;
    }

    public loginResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class loginResponseBuilder extends GeneratedMessage.Builder<loginResponseBuilder>
      implements HyhLoginProto.loginResponseOrBuilder
    {
      private int callSequence_;
      private int callVersion_;
      private boolean isalert_;
      private ByteString alertmsg_ = ByteString.EMPTY;
      private int userid_;
      private long secondid_;
      private ByteString syncupdatelist_ = ByteString.EMPTY;
      private long mac_;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HyhLoginProto.loginResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.loginResponse.class, loginResponseBuilder.class);
      }

      private loginResponseBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private loginResponseBuilder(BuilderParent paramBuilderParent) {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (HyhLoginProto.loginResponse.alwaysUseFieldBuilders);
      }

      public loginResponseBuilder clear()
      {
        super.clear();
        this.callSequence_ = 0;
        this.callVersion_ = 0;
        this.isalert_ = false;
        this.alertmsg_ = ByteString.EMPTY;
        this.userid_ = 0;
        this.secondid_ = 0L;
        this.syncupdatelist_ = ByteString.EMPTY;
        this.mac_ = 0L;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return HyhLoginProto.loginResponseDescriptor;
      }

      public HyhLoginProto.loginResponse getDefaultInstanceForType() {
        return HyhLoginProto.loginResponse.getDefaultInstance();
      }

      public HyhLoginProto.loginResponse build() {
        HyhLoginProto.loginResponse localloginResponse = buildPartial();
        if (!localloginResponse.isInitialized()) throw newUninitializedMessageException(localloginResponse);

        return localloginResponse;
      }

      public HyhLoginProto.loginResponse buildPartial()
      {
        HyhLoginProto.loginResponse localloginResponse = new HyhLoginProto.loginResponse(this);
        localloginResponse.callSequence_ = this.callSequence_;
        localloginResponse.callVersion_ = this.callVersion_;
        localloginResponse.isalert_ = this.isalert_;
        localloginResponse.alertmsg_ = this.alertmsg_;
        localloginResponse.userid_ = this.userid_;
        localloginResponse.secondid_ = this.secondid_;
        localloginResponse.syncupdatelist_ = this.syncupdatelist_;
        localloginResponse.mac_ = this.mac_;
        onBuilt();
        return localloginResponse;
      }

      public loginResponseBuilder mergeFrom(Message paramMessage)
      {
        if ((paramMessage instanceof HyhLoginProto.loginResponse)) {
          return mergeResponse((HyhLoginProto.loginResponse)paramMessage);
        }
        super.mergeFrom(paramMessage);
        return this;
      }

      public loginResponseBuilder mergeResponse(HyhLoginProto.loginResponse paramloginResponse) {
        if (paramloginResponse == HyhLoginProto.loginResponse.getDefaultInstance()) return this;

        if (paramloginResponse.getCALLSEQUENCE() != 0) {
          setCallSequence(paramloginResponse.getCALLSEQUENCE());
        }
        if (paramloginResponse.getCALLVERSION() != 0) {
          setCallVersion(paramloginResponse.getCALLVERSION());
        }
        if (paramloginResponse.getIsalert()) {
          setIsalert(paramloginResponse.getIsalert());
        }
        if (paramloginResponse.getAlertmsg() != ByteString.EMPTY) {
          setAlertmsg(paramloginResponse.getAlertmsg());
        }
        if (paramloginResponse.getUserid() != 0) {
          setUserid(paramloginResponse.getUserid());
        }
        if (paramloginResponse.getSecondid() != 0L) {
          setSecondid(paramloginResponse.getSecondid());
        }
        if (paramloginResponse.getSyncupdatelist() != ByteString.EMPTY) {
          setSyncupdatelist(paramloginResponse.getSyncupdatelist());
        }
        if (paramloginResponse.getMac() != 0L) {
          setMac(paramloginResponse.getMac());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public loginResponseBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException
      {
        HyhLoginProto.loginResponse localloginResponse = null;
        try {
          localloginResponse = (HyhLoginProto.loginResponse)HyhLoginProto.loginResponse.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          localloginResponse = (HyhLoginProto.loginResponse)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        } finally {
          if (localloginResponse != null) mergeResponse(localloginResponse);
        }
        return this;
      }

      public loginResponseBuilder setCallSequence(int paramInt) {
        this.callSequence_ = paramInt;
        onChanged();
        return this;
      }

      public loginResponseBuilder setCallVersion(int paramInt) {
        this.callVersion_ = paramInt;
        onChanged();
        return this;
      }

      public loginResponseBuilder setIsalert(boolean paramBoolean) {
        this.isalert_ = paramBoolean;
        onChanged();
        return this;
      }

      public loginResponseBuilder setAlertmsg(ByteString paramByteString) {
        if (paramByteString == null) throw new NullPointerException();

        this.alertmsg_ = paramByteString;
        onChanged();
        return this;
      }

      public loginResponseBuilder setUserid(int paramInt) {
        this.userid_ = paramInt;
        onChanged();
        return this;
      }

      public loginResponseBuilder setSecondid(long paramLong) {
        this.secondid_ = paramLong;
        onChanged();
        return this;
      }

      public loginResponseBuilder setSyncupdatelist(ByteString paramByteString) {
        if (paramByteString == null) throw new NullPointerException();

        this.syncupdatelist_ = paramByteString;
        onChanged();
        return this;
      }

      public loginResponseBuilder setMac(long paramLong) {
        this.mac_ = paramLong;
        onChanged();
        return this;
      }

      public final loginResponseBuilder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }

      public final loginResponseBuilder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }
    }
  }

  public static abstract interface loginResponseOrBuilder extends MessageOrBuilder
  {
  }

  public static final class loginRequest extends GeneratedMessage
    implements HyhLoginProto.loginRequestOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence_;
    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion_;
    public static final int LOGINTYPE_FIELD_NUMBER = 3;
    private int logintype_;
    public static final int USERNAME_FIELD_NUMBER = 4;
    private ByteString username_;
    public static final int SVRPWD_FIELD_NUMBER = 5;
    private volatile Object svrpwd_;
    public static final int VERYFIYCODE_FIELD_NUMBER = 6;
    private ByteString veryfiycode_;
    public static final int PREAUTHCODE_FIELD_NUMBER = 7;
    private volatile Object preauthcode_;
    public static final int CALLSID_FIELD_NUMBER = 8;
    private volatile Object callsid_;
    public static final int USERID_FIELD_NUMBER = 9;
    private int userid_;
    public static final int SECONDID_FIELD_NUMBER = 10;
    private long secondid_;
    public static final int CHANNELID_FIELD_NUMBER = 11;
    private int channelid_;
    public static final int LASTUPDATE_FIELD_NUMBER = 12;
    private int lastupdate_;
    public static final int APPVERSION_FIELD_NUMBER = 13;
    private int appversion_;
    public static final int MAC_FIELD_NUMBER = 14;
    private long mac_;
    public static final int IMEI_FIELD_NUMBER = 15;
    private long imei_;
    private byte memoizedIsInitialized = -1;
    private static final loginRequest DEFAULT_INSTANCE = new loginRequest();
    private static final Parser<loginRequest> PARSER = new AbstractParser<loginRequest>() {
      public loginRequest parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        try {
          return new loginRequest(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (RuntimeException localRuntimeException) {
          if (localRuntimeException.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException)localRuntimeException.getCause();
          }
          throw localRuntimeException;
        }
      }
    };

    private loginRequest(GeneratedMessage.Builder<?> paramBuilder) {
      super(paramBuilder);
    }

    private loginRequest() {
      this.callSequence_ = 0;
      this.callVersion_ = 0;
      this.logintype_ = 0;
      this.username_ = ByteString.EMPTY;
      this.svrpwd_ = "";
      this.veryfiycode_ = ByteString.EMPTY;
      this.preauthcode_ = "";
      this.callsid_ = "";
      this.userid_ = 0;
      this.secondid_ = 0L;
      this.channelid_ = 0;
      this.lastupdate_ = 0;
      this.appversion_ = 0;
      this.mac_ = 0L;
      this.imei_ = 0L;
    }

    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }

    private loginRequest(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    {
      this();
      boolean i = false;
      try {
        while (!i) {
          int j = paramCodedInputStream.readTag();
          switch (j) {
          case 0:
            i = true;
            break;
          case 8:
            this.callSequence_ = paramCodedInputStream
              .readUInt32();
            break;
          case 16:
            this.callVersion_ = paramCodedInputStream
              .readUInt32();
            break;
          case 24:
            this.logintype_ = paramCodedInputStream
              .readUInt32();
            break;
          case 34:
            this.username_ = paramCodedInputStream
              .readBytes();
            break;
          case 42:
            String str1 = paramCodedInputStream
              .readStringRequireUtf8();

            this.svrpwd_ = str1;
            break;
          case 50:
            this.veryfiycode_ = paramCodedInputStream
              .readBytes();
            break;
          case 58:
            String str2 = paramCodedInputStream
              .readStringRequireUtf8();

            this.preauthcode_ = str2;
            break;
          case 66:
            String str3 = paramCodedInputStream
              .readStringRequireUtf8();

            this.callsid_ = str3;
            break;
          case 72:
            this.userid_ = paramCodedInputStream
              .readUInt32();
            break;
          case 80:
            this.secondid_ = paramCodedInputStream
              .readUInt64();
            break;
          case 88:
            this.channelid_ = paramCodedInputStream
              .readUInt32();
            break;
          case 101:
            this.lastupdate_ = paramCodedInputStream
              .readFixed32();
            break;
          case 104:
            this.appversion_ = paramCodedInputStream
              .readUInt32();
            break;
          case 112:
            this.mac_ = paramCodedInputStream
              .readUInt64();
            break;
          case 120:
            this.imei_ = paramCodedInputStream
              .readUInt64();
            break;
          default:
            if (!paramCodedInputStream.skipField(j))
            {
              i = true;
            }

          }

        }

      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        throw new RuntimeException(localInvalidProtocolBufferException.setUnfinishedMessage(this));
      }
      catch (IOException localIOException) {
        throw new RuntimeException(new InvalidProtocolBufferException(localIOException
          .getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HyhLoginProto.loginRequestDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return HyhLoginProto.loginRequestFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.loginRequest.class, loginRequestBuilder.class);
    }

    public int getCALLSEQUENCE()
    {
      return this.callSequence_;
    }

    public int getCALLVERSION() {
      return this.callVersion_;
    }

    public int getLogintype() {
      return this.logintype_;
    }

    public ByteString getUsername() {
      return this.username_;
    }

    public String getSvrpwd() {
      Object localObject = this.svrpwd_;
      if ((localObject instanceof String)) {
        return (String)localObject;
      }
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.toStringUtf8();
      this.svrpwd_ = str;
      return str;
    }

    public ByteString getSvrpwdBytes()
    {
      Object localObject = this.svrpwd_;
      if ((localObject instanceof String)) {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.svrpwd_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public ByteString getVERYFIYCODE() {
      return this.veryfiycode_;
    }

    public String getPREAUTHCODE() {
      Object localObject = this.preauthcode_;
      if ((localObject instanceof String)) {
        return (String)localObject;
      }
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.toStringUtf8();
      this.preauthcode_ = str;
      return str;
    }

    public ByteString getPREAUTHCODEBytes()
    {
      Object localObject = this.preauthcode_;
      if ((localObject instanceof String)) {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.preauthcode_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public String getCALLSID() {
      Object localObject = this.callsid_;
      if ((localObject instanceof String)) {
        return (String)localObject;
      }
      ByteString localByteString = (ByteString)localObject;
      String str = localByteString.toStringUtf8();
      this.callsid_ = str;
      return str;
    }

    public ByteString getCALLSIDBytes()
    {
      Object localObject = this.callsid_;
      if ((localObject instanceof String)) {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.callsid_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public int getUserid() {
      return this.userid_;
    }

    public long getSecondid() {
      return this.secondid_;
    }

    public int getChannelid() {
      return this.channelid_;
    }

    public int getLastupdate() {
      return this.lastupdate_;
    }

    public int getAppversion() {
      return this.appversion_;
    }

    public long getMac() {
      return this.mac_;
    }

    public long getImei() {
      return this.imei_;
    }

    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
    {
      if (this.callSequence_ != 0) {
        paramCodedOutputStream.writeUInt32(1, this.callSequence_);
      }
      if (this.callVersion_ != 0) {
        paramCodedOutputStream.writeUInt32(2, this.callVersion_);
      }
      if (this.logintype_ != 0) {
        paramCodedOutputStream.writeUInt32(3, this.logintype_);
      }
      if (!this.username_.isEmpty()) {
        paramCodedOutputStream.writeBytes(4, this.username_);
      }
      if (!getSvrpwdBytes().isEmpty()) {
        GeneratedMessage.writeString(paramCodedOutputStream, 5, this.svrpwd_);
      }
      if (!this.veryfiycode_.isEmpty()) {
        paramCodedOutputStream.writeBytes(6, this.veryfiycode_);
      }
      if (!getPREAUTHCODEBytes().isEmpty()) {
        GeneratedMessage.writeString(paramCodedOutputStream, 7, this.preauthcode_);
      }
      if (!getCALLSIDBytes().isEmpty()) {
        GeneratedMessage.writeString(paramCodedOutputStream, 8, this.callsid_);
      }
      if (this.userid_ != 0) {
        paramCodedOutputStream.writeUInt32(9, this.userid_);
      }
      if (this.secondid_ != 0L) {
        paramCodedOutputStream.writeUInt64(10, this.secondid_);
      }
      if (this.channelid_ != 0) {
        paramCodedOutputStream.writeUInt32(11, this.channelid_);
      }
      if (this.lastupdate_ != 0) {
        paramCodedOutputStream.writeFixed32(12, this.lastupdate_);
      }
      if (this.appversion_ != 0) {
        paramCodedOutputStream.writeUInt32(13, this.appversion_);
      }
      if (this.mac_ != 0L) {
        paramCodedOutputStream.writeUInt64(14, this.mac_);
      }
      if (this.imei_ != 0L)
        paramCodedOutputStream.writeUInt64(15, this.imei_);
    }

    public int getSerializedSize() {
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;
      if (this.callSequence_ != 0)
        i += CodedOutputStream.computeUInt32Size(1, this.callSequence_);
      if (this.callVersion_ != 0)
        i += CodedOutputStream.computeUInt32Size(2, this.callVersion_);
      if (this.logintype_ != 0)
        i += CodedOutputStream.computeUInt32Size(3, this.logintype_);
      if (!this.username_.isEmpty()) {
        i += CodedOutputStream.computeBytesSize(4, this.username_);
      }
      if (!getSvrpwdBytes().isEmpty()) {
        i += GeneratedMessage.computeStringSize(5, this.svrpwd_);
      }
      if (!this.veryfiycode_.isEmpty()) {
        i += CodedOutputStream.computeBytesSize(6, this.veryfiycode_);
      }
      if (!getPREAUTHCODEBytes().isEmpty()) {
        i += GeneratedMessage.computeStringSize(7, this.preauthcode_);
      }
      if (!getCALLSIDBytes().isEmpty()) {
        i += GeneratedMessage.computeStringSize(8, this.callsid_);
      }
      if (this.userid_ != 0) {
        i += CodedOutputStream.computeUInt32Size(9, this.userid_);
      }
      if (this.secondid_ != 0L) {
        i += CodedOutputStream.computeUInt64Size(10, this.secondid_);
      }
      if (this.channelid_ != 0) {
        i += CodedOutputStream.computeUInt32Size(11, this.channelid_);
      }
      if (this.lastupdate_ != 0) {
        i += CodedOutputStream.computeFixed32Size(12, this.lastupdate_);
      }
      if (this.appversion_ != 0) {
        i += CodedOutputStream.computeUInt32Size(13, this.appversion_);
      }
      if (this.mac_ != 0L) {
        i += CodedOutputStream.computeUInt64Size(14, this.mac_);
      }
      if (this.imei_ != 0L) {
        i += CodedOutputStream.computeUInt64Size(15, this.imei_);
      }
      this.memoizedSize = i;
      return i;
    }

    public static loginRequest parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }

    public static loginRequest parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static loginRequest parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramArrayOfByte);
    }

    public static loginRequest parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static loginRequest parseFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(paramInputStream);
    }

    public static loginRequest parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static loginRequest parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static loginRequest parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static loginRequest parseFrom(CodedInputStream paramCodedInputStream) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream);
    }

    public static loginRequest parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public loginRequestBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static loginRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static loginRequestBuilder newBuilder(loginRequest paramloginRequest) {
      return DEFAULT_INSTANCE.toBuilder().mergeRequest(paramloginRequest);
    }

    public loginRequestBuilder toBuilder() {
      return this == DEFAULT_INSTANCE ? new loginRequestBuilder() : new loginRequestBuilder().mergeRequest(this);
    }

    protected Message.Builder newBuilderForType(BuilderParent paramBuilderParent)
    {
      return createBuilder(paramBuilderParent);
    }

    protected loginRequestBuilder createBuilder(BuilderParent paramBuilderParent)
    {
      loginRequestBuilder localloginRequestBuilder = new loginRequestBuilder(paramBuilderParent);
      return localloginRequestBuilder;
    }

    public static loginRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<loginRequest> parser() {
      return PARSER;
    }

    public Parser<loginRequest> getParserForType() {
      return PARSER;
    }

    public loginRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class loginRequestBuilder extends GeneratedMessage.Builder<loginRequestBuilder>
      implements HyhLoginProto.loginRequestOrBuilder
    {
      private int callSequence_;
      private int callVersion_;
      private int logintype_;
      private ByteString username_ = ByteString.EMPTY;
      private Object svrpwd_ = "";
      private ByteString veryfiycode_ = ByteString.EMPTY;
      private Object preauthcode_ = "";
      private Object callsid_ = "";
      private int userid_;
      private long secondid_;
      private int channelid_;
      private int lastupdate_;
      private int appversion_;
      private long mac_;
      private long imei_;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HyhLoginProto.loginRequestFieldAccessorTable.ensureFieldAccessorsInitialized(HyhLoginProto.loginRequest.class, loginRequestBuilder.class);
      }

      private loginRequestBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private loginRequestBuilder(BuilderParent paramBuilderParent) {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (HyhLoginProto.loginRequest.alwaysUseFieldBuilders);
      }

      public loginRequestBuilder clear()
      {
        super.clear();
        this.callSequence_ = 0;
        this.callVersion_ = 0;
        this.logintype_ = 0;
        this.username_ = ByteString.EMPTY;
        this.svrpwd_ = "";
        this.veryfiycode_ = ByteString.EMPTY;
        this.preauthcode_ = "";
        this.callsid_ = "";
        this.userid_ = 0;
        this.secondid_ = 0L;
        this.channelid_ = 0;
        this.lastupdate_ = 0;
        this.appversion_ = 0;
        this.mac_ = 0L;
        this.imei_ = 0L;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return HyhLoginProto.loginRequestDescriptor;
      }

      public HyhLoginProto.loginRequest getDefaultInstanceForType() {
        return HyhLoginProto.loginRequest.getDefaultInstance();
      }

      public HyhLoginProto.loginRequest build() {
        HyhLoginProto.loginRequest localloginRequest = buildPartial();
        if (!localloginRequest.isInitialized()) throw newUninitializedMessageException(localloginRequest);

        return localloginRequest;
      }

      public HyhLoginProto.loginRequest buildPartial()
      {
        HyhLoginProto.loginRequest localloginRequest = new HyhLoginProto.loginRequest(this);
        localloginRequest.callSequence_ = this.callSequence_;
        localloginRequest.callVersion_ = this.callVersion_;
        localloginRequest.logintype_ = this.logintype_;
        localloginRequest.username_ = this.username_;
        localloginRequest.svrpwd_ = this.svrpwd_;
        localloginRequest.veryfiycode_ = this.veryfiycode_;
        localloginRequest.preauthcode_ = this.preauthcode_;
        localloginRequest.callsid_ = this.callsid_;
        localloginRequest.userid_ = this.userid_;
        localloginRequest.secondid_ = this.secondid_;
        localloginRequest.channelid_ = this.channelid_;
        localloginRequest.lastupdate_ = this.lastupdate_;
        localloginRequest.appversion_ = this.appversion_;
        localloginRequest.mac_ = this.mac_;
        localloginRequest.imei_ = this.imei_;
        onBuilt();
        return localloginRequest;
      }

      public loginRequestBuilder mergeFrom(Message paramMessage)
      {
        if ((paramMessage instanceof HyhLoginProto.loginRequest)) {
          return mergeRequest((HyhLoginProto.loginRequest)paramMessage);
        }
        super.mergeFrom(paramMessage);
        return this;
      }

      public loginRequestBuilder mergeRequest(HyhLoginProto.loginRequest paramloginRequest) {
        if (paramloginRequest == HyhLoginProto.loginRequest.getDefaultInstance()) return this;

        if (paramloginRequest.getCALLSEQUENCE() != 0) {
          setCallSequence(paramloginRequest.getCALLSEQUENCE());
        }
        if (paramloginRequest.getCALLVERSION() != 0) {
          setCallVersion(paramloginRequest.getCALLVERSION());
        }
        if (paramloginRequest.getLogintype() != 0) {
          setLogintype(paramloginRequest.getLogintype());
        }
        if (paramloginRequest.getUsername() != ByteString.EMPTY) {
          setUsername(paramloginRequest.getUsername());
        }
        if (!paramloginRequest.getSvrpwd().isEmpty())
        {
          this.svrpwd_ = paramloginRequest.svrpwd_;
          onChanged();
        }
        if (paramloginRequest.getVERYFIYCODE() != ByteString.EMPTY) {
          setVeryfiycode(paramloginRequest.getVERYFIYCODE());
        }
        if (!paramloginRequest.getPREAUTHCODE().isEmpty())
        {
          this.preauthcode_ = paramloginRequest.preauthcode_;
          onChanged();
        }
        if (!paramloginRequest.getCALLSID().isEmpty())
        {
          this.callsid_ = paramloginRequest.callsid_;
          onChanged();
        }
        if (paramloginRequest.getUserid() != 0) {
          setUserid(paramloginRequest.getUserid());
        }
        if (paramloginRequest.getSecondid() != 0L) {
          setSecondid(paramloginRequest.getSecondid());
        }
        if (paramloginRequest.getChannelid() != 0) {
          setChannelid(paramloginRequest.getChannelid());
        }
        if (paramloginRequest.getLastupdate() != 0) {
          setLastupdate(paramloginRequest.getLastupdate());
        }
        if (paramloginRequest.getAppversion() != 0) {
          setAppversion(paramloginRequest.getAppversion());
        }
        if (paramloginRequest.getMac() != 0L) {
          setMac(paramloginRequest.getMac());
        }
        if (paramloginRequest.getImei() != 0L) {
          setImei(paramloginRequest.getImei());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public loginRequestBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException
      {
        HyhLoginProto.loginRequest localloginRequest = null;
        try {
          localloginRequest = (HyhLoginProto.loginRequest)HyhLoginProto.loginRequest.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          localloginRequest = (HyhLoginProto.loginRequest)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        } finally {
          if (localloginRequest != null) mergeRequest(localloginRequest);
        }
        return this;
      }

      public loginRequestBuilder setCallSequence(int paramInt) {
        this.callSequence_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setCallVersion(int paramInt) {
        this.callVersion_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setLogintype(int paramInt) {
        this.logintype_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setUsername(ByteString paramByteString) {
        if (paramByteString == null) throw new NullPointerException();

        this.username_ = paramByteString;
        onChanged();
        return this;
      }

      public loginRequestBuilder setSvrpwd(String paramString) {
        if (paramString == null) throw new NullPointerException();

        this.svrpwd_ = paramString;
        onChanged();
        return this;
      }

      public loginRequestBuilder setVeryfiycode(ByteString paramByteString) {
        if (paramByteString == null) throw new NullPointerException();

        this.veryfiycode_ = paramByteString;
        onChanged();
        return this;
      }

      public loginRequestBuilder setPREAUTHCODE(String paramString) {
        if (paramString == null) throw new NullPointerException();

        this.preauthcode_ = paramString;
        onChanged();
        return this;
      }

      public loginRequestBuilder setCALLSID(String paramString) {
        if (paramString == null) throw new NullPointerException();

        this.callsid_ = paramString;
        onChanged();
        return this;
      }

      public loginRequestBuilder setUserid(int paramInt) {
        this.userid_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setSecondid(long paramLong) {
        this.secondid_ = paramLong;
        onChanged();
        return this;
      }

      public loginRequestBuilder setChannelid(int paramInt) {
        this.channelid_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setLastupdate(int paramInt) {
        this.lastupdate_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setAppversion(int paramInt) {
        this.appversion_ = paramInt;
        onChanged();
        return this;
      }

      public loginRequestBuilder setMac(long paramLong) {
        this.mac_ = paramLong;
        onChanged();
        return this;
      }

      public loginRequestBuilder setImei(long paramLong) {
        this.imei_ = paramLong;
        onChanged();
        return this;
      }

      public final loginRequestBuilder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }

      public final loginRequestBuilder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
      {
        return this;
      }
    }
  }

  public static abstract interface loginRequestOrBuilder extends MessageOrBuilder
  {
  }
}
