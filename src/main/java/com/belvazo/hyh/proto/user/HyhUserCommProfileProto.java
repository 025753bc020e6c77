package com.belvazo.hyh.proto.user;

public final class HyhUserCommProfileProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
  private static  com.google.protobuf.Descriptors.Descriptor
    internal_static_qryUserCommProfileRequest_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_qryUserCommProfileRequest_fieldAccessorTable;
  private static  com.google.protobuf.Descriptors.Descriptor
    internal_static_qryUserCommProfileResponse_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_qryUserCommProfileResponse_fieldAccessorTable;
  public static final class qryUserCommProfileResponse extends
      com.google.protobuf.GeneratedMessage implements
      ProfileResponseOrBuilder {
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence;

    public int getCALLSEQUENCE() {
      return callSequence;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion;

    public int getCALLVERSION() {
      return callVersion;
    }

    public static final int BOSSFEECOUNTTIME_FIELD_NUMBER = 3;
    private int bossfeecounttime;

    public int getBossfeecounttime() {
      return bossfeecounttime;
    }

    public static final int FEEBALANCE_FIELD_NUMBER = 4;
    private float feebalance;

    public float getFeebalance() {
      return feebalance;
    }

    public static final int FEENOW_FIELD_NUMBER = 5;
    private float feenow;

    public float getFeenow() {
      return feenow;
    }

    public static final int FEEUNIT_FIELD_NUMBER = 6;
    private com.google.protobuf.ByteString feeunit;

    public com.google.protobuf.ByteString getFeeunit() {
      return feeunit;
    }

    public static final int BOSSFLOWCOUNTTIME_FIELD_NUMBER = 7;
    private int bossflowcounttime;

    public int getBossflowcounttime() {
      return bossflowcounttime;
    }

    public static final int TOTALFLOW_FIELD_NUMBER = 8;
    private float totalflow;

    public float getTotalflow() {
      return totalflow;
    }

    public static final int USAGEFLOW_FIELD_NUMBER = 9;
    private float usageflow;

    public float getUsageflow() {
      return usageflow;
    }

    public static final int LEFTFLOW_FIELD_NUMBER = 10;
    private float leftflow;

    public float getLeftflow() {
      return leftflow;
    }

    public static final int OVERFLOW_FIELD_NUMBER = 11;
    private float overflow;

    public float getOverflow() {
      return overflow;
    }

    public static final int FLOWUNIT_FIELD_NUMBER = 12;
    private com.google.protobuf.ByteString flowunit;

    public com.google.protobuf.ByteString getFlowunit() {
      return flowunit;
    }

    public static final int FLOWBILLLEFTDAY_FIELD_NUMBER = 13;
    private int flowbillleftday;

    public int getFlowbillleftday() {
      return flowbillleftday;
    }

    public static final int FLOWBILLTOTALDAY_FIELD_NUMBER = 14;
    private int flowbilltotalday;

    public int getFlowbilltotalday() {
      return flowbilltotalday;
    }

    public static final int BOSSSCOREINFOTIME_FIELD_NUMBER = 15;
    private int bossscoreinfotime;

    public int getBossscoreinfotime() {
      return bossscoreinfotime;
    }

    public static final int LEFTSCORE_FIELD_NUMBER = 16;
    private int leftscore;

    public int getLeftscore() {
      return leftscore;
    }

    public static final int BOSSSTARINFOTIME_FIELD_NUMBER = 17;
    private int bossstarinfotime;

    public int getBossstarinfotime() {
      return bossstarinfotime;
    }

    public static final int STARLEVEL_FIELD_NUMBER = 18;
    private int starlevel;

    public int getStarlevel() {
      return starlevel;
    }

    public static final int STARSTARTDATE_FIELD_NUMBER = 19;
    private int starstartdate;

    public int getStarstartdate() {
      return starstartdate;
    }

    public static final int STARENDDATE_FIELD_NUMBER = 20;
    private int starenddate;

    public int getStarenddate() {
      return starenddate;
    }

    public static final int BOSSFLOWCOINTIME_FIELD_NUMBER = 21;
    private int bossflowcointime;

    public int getBossflowcointime() {
      return bossflowcointime;
    }

    public static final int FLOWCOINCOUNT_FIELD_NUMBER = 22;
    private float flowcoincount;

    public float getFlowcoincount() {
      return flowcoincount;
    }

    private byte memoizedIsInitialized = -1;

    private qryUserCommProfileResponse(
        com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      
    }
    private qryUserCommProfileResponse() {
      callSequence = 0;
      callVersion = 0;
      bossfeecounttime = 0;
      feebalance = 0F;
      feenow = 0F;
      feeunit = com.google.protobuf.ByteString.EMPTY;
      bossflowcounttime = 0;
      totalflow = 0F;
      usageflow = 0F;
      leftflow = 0F;
      overflow = 0F;
      flowunit = com.google.protobuf.ByteString.EMPTY;
      flowbillleftday = 0;
      flowbilltotalday = 0;
      bossscoreinfotime = 0;
      leftscore = 0;
      bossstarinfotime = 0;
      starlevel = 0;
      starstartdate = 0;
      starenddate = 0;
      bossflowcointime = 0;
      flowcoincount = 0F;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    private qryUserCommProfileResponse(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)  {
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
              callSequence = input.readUInt32();
              break;
            }
            case 16: {
              callVersion = input.readUInt32();
              break;
            }
            case 29: {
              bossfeecounttime = input.readFixed32();
              break;
            }
            case 37: {
              feebalance = input.readFloat();
              break;
            }
            case 45: {
              feenow = input.readFloat();
              break;
            }
            case 50: {
              feeunit = input.readBytes();
              break;
            }
            case 61: {
              bossflowcounttime = input.readFixed32();
              break;
            }
            case 69: {
              totalflow = input.readFloat();
              break;
            }
            case 77: {
              usageflow = input.readFloat();
              break;
            }
            case 85: {
              leftflow = input.readFloat();
              break;
            }
            case 93: {
              overflow = input.readFloat();
              break;
            }
            case 98: {
              flowunit = input.readBytes();
              break;
            }
            case 104: {
              flowbillleftday = input.readUInt32();
              break;
            }
            case 112: {
              flowbilltotalday = input.readUInt32();
              break;
            }
            case 125: {
              bossscoreinfotime = input.readFixed32();
              break;
            }
            case 128: {
              leftscore = input.readUInt32();
              break;
            }
            case 141: {
              bossstarinfotime = input.readFixed32();
              break;
            }
            case 144: {
              starlevel = input.readUInt32();
              break;
            }
            case 157: {
              starstartdate = input.readFixed32();
              break;
            }
            case 165: {
              starenddate = input.readFixed32();
              break;
            }
            case 173: {
              bossflowcointime = input.readFixed32();
              break;
            }
            case 181: {
              flowcoincount = input.readFloat();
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
      return internal_static_qryUserCommProfileResponse_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_qryUserCommProfileResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              qryUserCommProfileResponse.class, ProfileResponseBuilder.class);
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (callSequence != 0) {
        output.writeUInt32(1, callSequence);
      }
      if (callVersion != 0) {
        output.writeUInt32(2, callVersion);
      }
      if (bossfeecounttime != 0) {
        output.writeFixed32(3, bossfeecounttime);
      }
      if (feebalance != 0F) {
        output.writeFloat(4, feebalance);
      }
      if (feenow != 0F) {
        output.writeFloat(5, feenow);
      }
      if (!feeunit.isEmpty()) {
        output.writeBytes(6, feeunit);
      }
      if (bossflowcounttime != 0) {
        output.writeFixed32(7, bossflowcounttime);
      }
      if (totalflow != 0F) {
        output.writeFloat(8, totalflow);
      }
      if (usageflow != 0F) {
        output.writeFloat(9, usageflow);
      }
      if (leftflow != 0F) {
        output.writeFloat(10, leftflow);
      }
      if (overflow != 0F) {
        output.writeFloat(11, overflow);
      }
      if (!flowunit.isEmpty()) {
        output.writeBytes(12, flowunit);
      }
      if (flowbillleftday != 0) {
        output.writeUInt32(13, flowbillleftday);
      }
      if (flowbilltotalday != 0) {
        output.writeUInt32(14, flowbilltotalday);
      }
      if (bossscoreinfotime != 0) {
        output.writeFixed32(15, bossscoreinfotime);
      }
      if (leftscore != 0) {
        output.writeUInt32(16, leftscore);
      }
      if (bossstarinfotime != 0) {
        output.writeFixed32(17, bossstarinfotime);
      }
      if (starlevel != 0) {
        output.writeUInt32(18, starlevel);
      }
      if (starstartdate != 0) {
        output.writeFixed32(19, starstartdate);
      }
      if (starenddate != 0) {
        output.writeFixed32(20, starenddate);
      }
      if (bossflowcointime != 0) {
        output.writeFixed32(21, bossflowcointime);
      }
      if (flowcoincount != 0F) {
        output.writeFloat(22, flowcoincount);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callSequence != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, callSequence);
      }
      if (callVersion != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, callVersion);
      }
      if (bossfeecounttime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(3, bossfeecounttime);
      }
      if (feebalance != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(4, feebalance);
      }
      if (feenow != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(5, feenow);
      }
      if (!feeunit.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, feeunit);
      }
      if (bossflowcounttime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(7, bossflowcounttime);
      }
      if (totalflow != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(8, totalflow);
      }
      if (usageflow != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(9, usageflow);
      }
      if (leftflow != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(10, leftflow);
      }
      if (overflow != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(11, overflow);
      }
      if (!flowunit.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, flowunit);
      }
      if (flowbillleftday != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(13, flowbillleftday);
      }
      if (flowbilltotalday != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(14, flowbilltotalday);
      }
      if (bossscoreinfotime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(15, bossscoreinfotime);
      }
      if (leftscore != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(16, leftscore);
      }
      if (bossstarinfotime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(17, bossstarinfotime);
      }
      if (starlevel != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(18, starlevel);
      }
      if (starstartdate != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(19, starstartdate);
      }
      if (starenddate != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(20, starenddate);
      }
      if (bossflowcointime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(21, bossflowcointime);
      }
      if (flowcoincount != 0F) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(22, flowcoincount);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static qryUserCommProfileResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryUserCommProfileResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryUserCommProfileResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryUserCommProfileResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryUserCommProfileResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryUserCommProfileResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static qryUserCommProfileResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static qryUserCommProfileResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static qryUserCommProfileResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryUserCommProfileResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @java.lang.Override
    public ProfileResponseBuilder newBuilderForType() { return newBuilder(); }
    public static ProfileResponseBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ProfileResponseBuilder newBuilder(qryUserCommProfileResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
    }
    @java.lang.Override
    public ProfileResponseBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ProfileResponseBuilder() : new ProfileResponseBuilder().mergeResponse(this);
    }

    @java.lang.Override
    protected ProfileResponseBuilder newBuilderForType(
        BuilderParent parent) {
      ProfileResponseBuilder builder = new ProfileResponseBuilder(parent);
      return builder;
    }
    public static final class ProfileResponseBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ProfileResponseBuilder> implements
        ProfileResponseOrBuilder {
      @java.lang.Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_qryUserCommProfileResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                qryUserCommProfileResponse.class, ProfileResponseBuilder.class);
      }

      private ProfileResponseBuilder() {
        maybeForceBuilderInitialization();
      }

      private ProfileResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @java.lang.Override
      public ProfileResponseBuilder clear() {
        super.clear();
        callSequence = 0;

        callVersion = 0;

        bossfeecounttime = 0;

        feebalance = 0F;

        feenow = 0F;

        feeunit = com.google.protobuf.ByteString.EMPTY;

        bossflowcounttime = 0;

        totalflow = 0F;

        usageflow = 0F;

        leftflow = 0F;

        overflow = 0F;

        flowunit = com.google.protobuf.ByteString.EMPTY;

        flowbillleftday = 0;

        flowbilltotalday = 0;

        bossscoreinfotime = 0;

        leftscore = 0;

        bossstarinfotime = 0;

        starlevel = 0;

        starstartdate = 0;

        starenddate = 0;

        bossflowcointime = 0;

        flowcoincount = 0F;

        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_qryUserCommProfileResponse_descriptor;
      }

      @java.lang.Override
      public qryUserCommProfileResponse getDefaultInstanceForType() {
        return qryUserCommProfileResponse.getDefaultInstance();
      }

      @java.lang.Override
      public qryUserCommProfileResponse build() {
        qryUserCommProfileResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public qryUserCommProfileResponse buildPartial() {
        qryUserCommProfileResponse result = new qryUserCommProfileResponse(this);
        result.callSequence = callSequence;
        result.callVersion = callVersion;
        result.bossfeecounttime = bossfeecounttime;
        result.feebalance = feebalance;
        result.feenow = feenow;
        result.feeunit = feeunit;
        result.bossflowcounttime = bossflowcounttime;
        result.totalflow = totalflow;
        result.usageflow = usageflow;
        result.leftflow = leftflow;
        result.overflow = overflow;
        result.flowunit = flowunit;
        result.flowbillleftday = flowbillleftday;
        result.flowbilltotalday = flowbilltotalday;
        result.bossscoreinfotime = bossscoreinfotime;
        result.leftscore = leftscore;
        result.bossstarinfotime = bossstarinfotime;
        result.starlevel = starlevel;
        result.starstartdate = starstartdate;
        result.starenddate = starenddate;
        result.bossflowcointime = bossflowcointime;
        result.flowcoincount = flowcoincount;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public ProfileResponseBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof qryUserCommProfileResponse) {
          return mergeResponse((qryUserCommProfileResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ProfileResponseBuilder mergeResponse(qryUserCommProfileResponse other) {
        if (other == qryUserCommProfileResponse.getDefaultInstance()) return this;
        if (other.getCALLSEQUENCE() != 0) {
          setCALLSEQUENCE(other.getCALLSEQUENCE());
        }
        if (other.getCALLVERSION() != 0) {
          setCALLVERSION(other.getCALLVERSION());
        }
        if (other.getBossfeecounttime() != 0) {
          setBossfeecounttime(other.getBossfeecounttime());
        }
        if (other.getFeebalance() != 0F) {
          setFeebalance(other.getFeebalance());
        }
        if (other.getFeenow() != 0F) {
          setFeenow(other.getFeenow());
        }
        if (other.getFeeunit() != com.google.protobuf.ByteString.EMPTY) {
          setFeeunit(other.getFeeunit());
        }
        if (other.getBossflowcounttime() != 0) {
          setBossflowcounttime(other.getBossflowcounttime());
        }
        if (other.getTotalflow() != 0F) {
          setTotalflow(other.getTotalflow());
        }
        if (other.getUsageflow() != 0F) {
          setUsageflow(other.getUsageflow());
        }
        if (other.getLeftflow() != 0F) {
          setLeftflow(other.getLeftflow());
        }
        if (other.getOverflow() != 0F) {
          setOverflow(other.getOverflow());
        }
        if (other.getFlowunit() != com.google.protobuf.ByteString.EMPTY) {
          setFlowunit(other.getFlowunit());
        }
        if (other.getFlowbillleftday() != 0) {
          setFlowbillleftday(other.getFlowbillleftday());
        }
        if (other.getFlowbilltotalday() != 0) {
          setFlowbilltotalday(other.getFlowbilltotalday());
        }
        if (other.getBossscoreinfotime() != 0) {
          setBossscoreinfotime(other.getBossscoreinfotime());
        }
        if (other.getLeftscore() != 0) {
          setLeftscore(other.getLeftscore());
        }
        if (other.getBossstarinfotime() != 0) {
          setBossstarinfotime(other.getBossstarinfotime());
        }
        if (other.getStarlevel() != 0) {
          setStarlevel(other.getStarlevel());
        }
        if (other.getStarstartdate() != 0) {
          setStarstartdate(other.getStarstartdate());
        }
        if (other.getStarenddate() != 0) {
          setStarenddate(other.getStarenddate());
        }
        if (other.getBossflowcointime() != 0) {
          setBossflowcointime(other.getBossflowcointime());
        }
        if (other.getFlowcoincount() != 0F) {
          setFlowcoincount(other.getFlowcoincount());
        }
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public ProfileResponseBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        qryUserCommProfileResponse parsedResponse = null;
        try {
          parsedResponse = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedResponse = (qryUserCommProfileResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedResponse != null) {
            mergeResponse(parsedResponse);
          }
        }
        return this;
      }

      private int callSequence ;
      public ProfileResponseBuilder setCALLSEQUENCE(int value) {
        
        callSequence = value;
        onChanged();
        return this;
      }

      private int callVersion ;
      public ProfileResponseBuilder setCALLVERSION(int value) {
        
        callVersion = value;
        onChanged();
        return this;
      }

      private int bossfeecounttime ;
      public ProfileResponseBuilder setBossfeecounttime(int value) {
        
        bossfeecounttime = value;
        onChanged();
        return this;
      }

      private float feebalance ;
      public ProfileResponseBuilder setFeebalance(float value) {
        
        feebalance = value;
        onChanged();
        return this;
      }

      private float feenow ;
      public ProfileResponseBuilder setFeenow(float value) {
        
        feenow = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.ByteString feeunit = com.google.protobuf.ByteString.EMPTY ;
      public ProfileResponseBuilder setFeeunit(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        feeunit = value;
        onChanged();
        return this;
      }

      private int bossflowcounttime ;
      public ProfileResponseBuilder setBossflowcounttime(int value) {
        
        bossflowcounttime = value;
        onChanged();
        return this;
      }

      private float totalflow ;
      public ProfileResponseBuilder setTotalflow(float value) {
        
        totalflow = value;
        onChanged();
        return this;
      }

      private float usageflow ;
      public ProfileResponseBuilder setUsageflow(float value) {
        
        usageflow = value;
        onChanged();
        return this;
      }

      private float leftflow ;
      public ProfileResponseBuilder setLeftflow(float value) {
        
        leftflow = value;
        onChanged();
        return this;
      }

      private float overflow ;
      public ProfileResponseBuilder setOverflow(float value) {
        
        overflow = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.ByteString flowunit = com.google.protobuf.ByteString.EMPTY ;
      public ProfileResponseBuilder setFlowunit(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        flowunit = value;
        onChanged();
        return this;
      }

      private int flowbillleftday ;
      public ProfileResponseBuilder setFlowbillleftday(int value) {
        
        flowbillleftday = value;
        onChanged();
        return this;
      }

      private int flowbilltotalday ;
      public ProfileResponseBuilder setFlowbilltotalday(int value) {
        
        flowbilltotalday = value;
        onChanged();
        return this;
      }

      private int bossscoreinfotime ;
      public ProfileResponseBuilder setBossscoreinfotime(int value) {
        
        bossscoreinfotime = value;
        onChanged();
        return this;
      }

      private int leftscore ;
      public ProfileResponseBuilder setLeftscore(int value) {
        
        leftscore = value;
        onChanged();
        return this;
      }

      private int bossstarinfotime ;
      public ProfileResponseBuilder setBossstarinfotime(int value) {
        
        bossstarinfotime = value;
        onChanged();
        return this;
      }

      private int starlevel ;
      public ProfileResponseBuilder setStarlevel(int value) {
        
        starlevel = value;
        onChanged();
        return this;
      }

      private int starstartdate ;
      public ProfileResponseBuilder setStarstartdate(int value) {
        
        starstartdate = value;
        onChanged();
        return this;
      }

      private int starenddate ;
      public ProfileResponseBuilder setStarenddate(int value) {
        
        starenddate = value;
        onChanged();
        return this;
      }

      private int bossflowcointime ;
      public ProfileResponseBuilder setBossflowcointime(int value) {
        
        bossflowcointime = value;
        onChanged();
        return this;
      }

      private float flowcoincount ;
      public ProfileResponseBuilder setFlowcoincount(float value) {
        
        flowcoincount = value;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final ProfileResponseBuilder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      @java.lang.Override
      public final ProfileResponseBuilder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    private static final qryUserCommProfileResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new qryUserCommProfileResponse();
    }

    public static qryUserCommProfileResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<qryUserCommProfileResponse>
        PARSER = new com.google.protobuf.AbstractParser<qryUserCommProfileResponse>() {
      public qryUserCommProfileResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new qryUserCommProfileResponse(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps parse errors; unwrap them here
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<qryUserCommProfileResponse> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<qryUserCommProfileResponse> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public qryUserCommProfileResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface ProfileResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
  }
  public static final class qryUserCommProfileRequest extends
      com.google.protobuf.GeneratedMessage implements
      ProfileRequestOrBuilder {
    public static final int CALLSEQUENCE_FIELD_NUMBER = 1;
    private int callSequence;

    public int getCALLSEQUENCE() {
      return callSequence;
    }

    public static final int CALLVERSION_FIELD_NUMBER = 2;
    private int callVersion;

    public int getCALLVERSION() {
      return callVersion;
    }

    public static final int OPERATETYPE_FIELD_NUMBER = 3;
    private int operatetype;

    public int getOperatetype() {
      return operatetype;
    }

    public static final int FORCEUPDATE_FIELD_NUMBER = 4;
    private boolean forceupdate;

    public boolean getForceupdate() {
      return forceupdate;
    }

    public static final int BOSSFEECOUNTTIME_FIELD_NUMBER = 5;
    private int bossfeecounttime;

    public int getBossfeecounttime() {
      return bossfeecounttime;
    }

    public static final int BOSSFLOWCOUNTTIME_FIELD_NUMBER = 6;
    private int bossflowcounttime;

    public int getBossflowcounttime() {
      return bossflowcounttime;
    }

    public static final int BOSSSCOREINFOTIME_FIELD_NUMBER = 7;
    private int bossscoreinfotime;

    public int getBossscoreinfotime() {
      return bossscoreinfotime;
    }

    public static final int BOSSSTARINFOTIME_FIELD_NUMBER = 8;
    private int bossstarinfotime;

    public int getBossstarinfotime() {
      return bossstarinfotime;
    }

    public static final int BOSSFLOWCOINTIME_FIELD_NUMBER = 9;
    private int bossflowcointime;

    public int getBossflowcointime() {
      return bossflowcointime;
    }

    private byte memoizedIsInitialized = -1;

    private qryUserCommProfileRequest(
        com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      
    }
    private qryUserCommProfileRequest() {
      callSequence = 0;
      callVersion = 0;
      operatetype = 0;
      forceupdate = false;
      bossfeecounttime = 0;
      bossflowcounttime = 0;
      bossscoreinfotime = 0;
      bossstarinfotime = 0;
      bossflowcointime = 0;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    private qryUserCommProfileRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)  {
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
            case 32: {
              forceupdate = input.readBool();
              break;
            }
            case 45: {
              bossfeecounttime = input.readFixed32();
              break;
            }
            case 53: {
              bossflowcounttime = input.readFixed32();
              break;
            }
            case 61: {
              bossscoreinfotime = input.readFixed32();
              break;
            }
            case 69: {
              bossstarinfotime = input.readFixed32();
              break;
            }
            case 77: {
              bossflowcointime = input.readFixed32();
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
      return internal_static_qryUserCommProfileRequest_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_qryUserCommProfileRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              qryUserCommProfileRequest.class, ProfileRequestBuilder.class);
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (callSequence != 0) {
        output.writeUInt32(1, callSequence);
      }
      if (callVersion != 0) {
        output.writeUInt32(2, callVersion);
      }
      if (operatetype != 0) {
        output.writeUInt32(3, operatetype);
      }
      if (forceupdate != false) {
        output.writeBool(4, forceupdate);
      }
      if (bossfeecounttime != 0) {
        output.writeFixed32(5, bossfeecounttime);
      }
      if (bossflowcounttime != 0) {
        output.writeFixed32(6, bossflowcounttime);
      }
      if (bossscoreinfotime != 0) {
        output.writeFixed32(7, bossscoreinfotime);
      }
      if (bossstarinfotime != 0) {
        output.writeFixed32(8, bossstarinfotime);
      }
      if (bossflowcointime != 0) {
        output.writeFixed32(9, bossflowcointime);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (callSequence != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, callSequence);
      }
      if (callVersion != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, callVersion);
      }
      if (operatetype != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, operatetype);
      }
      if (forceupdate != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, forceupdate);
      }
      if (bossfeecounttime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(5, bossfeecounttime);
      }
      if (bossflowcounttime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(6, bossflowcounttime);
      }
      if (bossscoreinfotime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(7, bossscoreinfotime);
      }
      if (bossstarinfotime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(8, bossstarinfotime);
      }
      if (bossflowcointime != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(9, bossflowcointime);
      }
      memoizedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    public static qryUserCommProfileRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryUserCommProfileRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryUserCommProfileRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static qryUserCommProfileRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static qryUserCommProfileRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryUserCommProfileRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static qryUserCommProfileRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static qryUserCommProfileRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static qryUserCommProfileRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static qryUserCommProfileRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    @java.lang.Override
    public ProfileRequestBuilder newBuilderForType() { return newBuilder(); }
    public static ProfileRequestBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ProfileRequestBuilder newBuilder(qryUserCommProfileRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
    }
    @java.lang.Override
    public ProfileRequestBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new ProfileRequestBuilder() : new ProfileRequestBuilder().mergeRequest(this);
    }

    @java.lang.Override
    protected ProfileRequestBuilder newBuilderForType(
        BuilderParent parent) {
      ProfileRequestBuilder builder = new ProfileRequestBuilder(parent);
      return builder;
    }
    public static final class ProfileRequestBuilder extends
        com.google.protobuf.GeneratedMessage.Builder<ProfileRequestBuilder> implements
        ProfileRequestOrBuilder {
      @java.lang.Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_qryUserCommProfileRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                qryUserCommProfileRequest.class, ProfileRequestBuilder.class);
      }

      private ProfileRequestBuilder() {
        maybeForceBuilderInitialization();
      }

      private ProfileRequestBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      @java.lang.Override
      public ProfileRequestBuilder clear() {
        super.clear();
        callSequence = 0;

        callVersion = 0;

        operatetype = 0;

        forceupdate = false;

        bossfeecounttime = 0;

        bossflowcounttime = 0;

        bossscoreinfotime = 0;

        bossstarinfotime = 0;

        bossflowcointime = 0;

        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_qryUserCommProfileRequest_descriptor;
      }

      @java.lang.Override
      public qryUserCommProfileRequest getDefaultInstanceForType() {
        return qryUserCommProfileRequest.getDefaultInstance();
      }

      @java.lang.Override
      public qryUserCommProfileRequest build() {
        qryUserCommProfileRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public qryUserCommProfileRequest buildPartial() {
        qryUserCommProfileRequest result = new qryUserCommProfileRequest(this);
        result.callSequence = callSequence;
        result.callVersion = callVersion;
        result.operatetype = operatetype;
        result.forceupdate = forceupdate;
        result.bossfeecounttime = bossfeecounttime;
        result.bossflowcounttime = bossflowcounttime;
        result.bossscoreinfotime = bossscoreinfotime;
        result.bossstarinfotime = bossstarinfotime;
        result.bossflowcointime = bossflowcointime;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public ProfileRequestBuilder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof qryUserCommProfileRequest) {
          return mergeRequest((qryUserCommProfileRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ProfileRequestBuilder mergeRequest(qryUserCommProfileRequest other) {
        if (other == qryUserCommProfileRequest.getDefaultInstance()) return this;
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
        if (other.getBossfeecounttime() != 0) {
          setBossfeecounttime(other.getBossfeecounttime());
        }
        if (other.getBossflowcounttime() != 0) {
          setBossflowcounttime(other.getBossflowcounttime());
        }
        if (other.getBossscoreinfotime() != 0) {
          setBossscoreinfotime(other.getBossscoreinfotime());
        }
        if (other.getBossstarinfotime() != 0) {
          setBossstarinfotime(other.getBossstarinfotime());
        }
        if (other.getBossflowcointime() != 0) {
          setBossflowcointime(other.getBossflowcointime());
        }
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public ProfileRequestBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        qryUserCommProfileRequest parsedRequest = null;
        try {
          parsedRequest = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedRequest = (qryUserCommProfileRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedRequest != null) {
            mergeRequest(parsedRequest);
          }
        }
        return this;
      }

      private int callSequence ;
      public ProfileRequestBuilder setCALLSEQUENCE(int value) {
        
        callSequence = value;
        onChanged();
        return this;
      }

      private int callVersion ;
      public ProfileRequestBuilder setCALLVERSION(int value) {
        
        callVersion = value;
        onChanged();
        return this;
      }

      private int operatetype ;
      public ProfileRequestBuilder setOperatetype(int value) {
        
        operatetype = value;
        onChanged();
        return this;
      }

      private boolean forceupdate ;
      public ProfileRequestBuilder setForceupdate(boolean value) {
        
        forceupdate = value;
        onChanged();
        return this;
      }

      private int bossfeecounttime ;
      public ProfileRequestBuilder setBossfeecounttime(int value) {
        
        bossfeecounttime = value;
        onChanged();
        return this;
      }

      private int bossflowcounttime ;
      public ProfileRequestBuilder setBossflowcounttime(int value) {
        
        bossflowcounttime = value;
        onChanged();
        return this;
      }

      private int bossscoreinfotime ;
      public ProfileRequestBuilder setBossscoreinfotime(int value) {
        
        bossscoreinfotime = value;
        onChanged();
        return this;
      }

      private int bossstarinfotime ;
      public ProfileRequestBuilder setBossstarinfotime(int value) {
        
        bossstarinfotime = value;
        onChanged();
        return this;
      }

      private int bossflowcointime ;
      public ProfileRequestBuilder setBossflowcointime(int value) {
        
        bossflowcointime = value;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final ProfileRequestBuilder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }

      @java.lang.Override
      public final ProfileRequestBuilder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return this;
      }
    }

    private static final qryUserCommProfileRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new qryUserCommProfileRequest();
    }

    public static qryUserCommProfileRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<qryUserCommProfileRequest>
        PARSER = new com.google.protobuf.AbstractParser<qryUserCommProfileRequest>() {
      public qryUserCommProfileRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return new qryUserCommProfileRequest(input, extensionRegistry);
        } catch (RuntimeException e) {
          // the parsing constructor wraps parse errors; unwrap them here
          if (e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException) {
            throw (com.google.protobuf.InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    public static com.google.protobuf.Parser<qryUserCommProfileRequest> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<qryUserCommProfileRequest> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public qryUserCommProfileRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface ProfileRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
  }

  // Builds the file descriptor from its serialized form and looks up both message types.
  static {
    java.lang.String[] descriptorData = {
      "\n\u0014HyhCommProfile.proto\"\u00f4\u0001\n\u0019qryUserCommProfileRequest\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0013\n\u000boperatetype\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bforceupdate\u0018\u0004 \u0001(\b\u0012\u0018\n\u0010bossfeecounttime\u0018\u0005 \u0001(\u0007\u0012\u0019\n\u0011bossflowcounttime\u0018\u0006 \u0001(\u0007\u0012\u0019\n\u0011bossscoreinfotime\u0018\u0007 \u0001(\u0007\u0012\u0018\n\u0010bossstarinfotime\u0018\b \u0001(\u0007\u0012\u0018\n\u0010bossflowcointime\u0018\t \u0001(\u0007\"\u00f8\u0003\n\u001aqryUserCommProfileResponse\u0012\u0014\n\fCALLSEQUENCE\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bCALLVERSION\u0018\u0002 \u0001(\r\u0012\u0018\n\u0010bossfeecounttime\u0018\u0003 \u0001(\u0007\u0012\u0012\n\nfeebalance\u0018\u0004 \u0001(\u0002\u0012\u000e\n\u0006feenow\u0018",
      "\u0005 \u0001(\u0002\u0012\u000f\n\u0007feeunit\u0018\u0006 \u0001(\f\u0012\u0019\n\u0011bossflowcounttime\u0018\u0007 \u0001(\u0007\u0012\u0011\n\ttotalflow\u0018\b \u0001(\u0002\u0012\u0011\n\tusageflow\u0018\t \u0001(\u0002\u0012\u0010\n\bleftflow\u0018\n \u0001(\u0002\u0012\u0010\n\boverflow\u0018\u000b \u0001(\u0002\u0012\u0010\n\bflowunit\u0018\f \u0001(\f\u0012\u0017\n\u000fflowbillleftday\u0018\r \u0001(\r\u0012\u0018\n\u0010flowbilltotalday\u0018\u000e \u0001(\r\u0012\u0019\n\u0011bossscoreinfotime\u0018\u000f \u0001(\u0007\u0012\u0011\n\tleftscore\u0018\u0010 \u0001(\r\u0012\u0018\n\u0010bossstarinfotime\u0018\u0011 \u0001(\u0007\u0012\u0011\n\tstarlevel\u0018\u0012 \u0001(\r\u0012\u0015\n\rstarstartdate\u0018\u0013 \u0001(\u0007\u0012\u0013\n\u000bstarenddate\u0018\u0014 \u0001(\u0007\u0012\u0018\n\u0010bossflowcointime\u0018\u0015 \u0001(\u0007\u0012\u0015\n\rflowcoincount\u0018\u0016 \u0001(\u0002B5\n\u001acom.cmcc.hb.hyh.user",
      ".protoB\u0017HyhUserCommProfileProtob\u0006proto3"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @java.lang.Override
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            HyhUserCommProfileProto.fileDescriptor = root;
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
    internal_static_qryUserCommProfileRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_qryUserCommProfileRequest_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessage.FieldAccessorTable(
      internal_static_qryUserCommProfileRequest_descriptor,
      new java.lang.String[] { "CALLSEQUENCE", "CALLVERSION", "Operatetype", "Forceupdate", "Bossfeecounttime", "Bossflowcounttime", "Bossscoreinfotime", "Bossstarinfotime", "Bossflowcointime", });
    internal_static_qryUserCommProfileResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_qryUserCommProfileResponse_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessage.FieldAccessorTable(
      internal_static_qryUserCommProfileResponse_descriptor,
      new java.lang.String[] { "CALLSEQUENCE", "CALLVERSION", "Bossfeecounttime", "Feebalance", "Feenow", "Feeunit", "Bossflowcounttime", "Totalflow", "Usageflow", "Leftflow", "Overflow", "Flowunit", "Flowbillleftday", "Flowbilltotalday", "Bossscoreinfotime", "Leftscore", "Bossstarinfotime", "Starlevel", "Starstartdate", "Starenddate", "Bossflowcointime", "Flowcoincount", });
  }
}
