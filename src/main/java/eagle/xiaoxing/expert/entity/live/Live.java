package eagle.xiaoxing.expert.entity.live;

import e.d.a.c0;
import e.d.a.d0;
import e.d.a.f0;
import e.d.a.i0;
import e.d.a.k0;
import e.d.a.m0;
import e.d.a.n;
import e.d.a.p;
import e.d.a.s;
import e.d.a.s0;
import e.d.a.t;
import e.d.a.u;

/**
 * Holds the messages of live.proto together with their descriptors. The private constructor keeps
 * it from being instantiated.
 */
public final class Live {
  private Live() {}
  /**
   * live.proto declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      p registry) {
  }

  public static void registerAllExtensions(
      n registry) {
    // The cast makes the call bind to the p overload; without it the call would bind to this same
    // method and recurse until the stack overflows.
    registerAllExtensions(
        (p) registry);
  }
  /**
   * These are the read accessors shared by LiveModel and its Builder, so code can read from either
   * one.
   */
  public interface LiveModelOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel)
      f0 {

    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    java.util.List<LiveModel.LiveItem>
        getItemsList();
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    LiveModel.LiveItem getItems(int index);
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    int getItemsCount();
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    java.util.List<? extends LiveModel.LiveItemOrBuilder>
        getItemsOrBuilderList();
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    LiveModel.LiveItemOrBuilder getItemsOrBuilder(
        int index);

    java.util.List<String> findInitializationErrors();

    @Override
    java.util.Map<e.d.a.j_2.g_2, Object> getAllFields();

    @Override
    c0 getDefaultInstanceForType();

    @Override
    d0 getDefaultInstanceForType_2();

    @Override
    e.d.a.j_2.b_2 getDescriptorForType();

    @Override
    Object getField(e.d.a.j_2.g_2 field);

    String getInitializationErrorString();

    e.d.a.j_2.g_2 getOneofFieldDescriptor(e.d.a.j_2.k_2 oneof);

    Object getRepeatedField(e.d.a.j_2.g_2 field, int index);

    int getRepeatedFieldCount(e.d.a.j_2.g_2 field);

    @Override
    s0 getUnknownFields();

    @Override
    boolean hasField(e.d.a.j_2.g_2 field);

    boolean hasOneof(e.d.a.j_2.k_2 oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel}
   */
  public  static final class LiveModel extends
      s implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel)
      LiveModelOrBuilder {
    // Use LiveModel.newBuilder() to construct.
    private LiveModel(s.b_2<?> builder) {
      super(builder);
    }
    /**
     * This constructor builds DEFAULT_INSTANCE and is also the first step of every parse. items_
     * starts as the shared immutable empty list.
     */
    private LiveModel() {
      items_ = java.util.Collections.emptyList();
    }

    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public final s0
    getUnknownFields() {
      return this.unknownFields;
    }
    private LiveModel(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      s0.b_2 unknownFields =
          s0.g();
      boolean done = false;
      try {
        while (!done) {
          // Each tag packs the field number and the wire type as (number << 3) | type. A tag of 0
          // ends the loop.
          int tag = input.I();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags with no case of their own are kept in unknownFields, and writeTo writes them
            // out again. When the call returns false, parsing stops.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited entry. Each occurrence adds
            // one LiveItem, so the list keeps the order of the input.
            case 10: {
              // The first items entry replaces the shared immutable empty list with an ArrayList
              // owned by this message. Bit 0x1 records that this has happened, so later entries
              // append to the same list. Without the swap, add on Collections.emptyList() would
              // throw UnsupportedOperationException.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = new java.util.ArrayList<LiveModel.LiveItem>();
                mutable_bitField0_ |= 0x00000001;
              }
              items_.add(
                  input.y(LiveModel.LiveItem.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (u e) {
        e.i(this);
        throw e;
      } catch (java.io.IOException e) {
        u wrapped = new u(e);
        wrapped.i(this);
        throw wrapped;
      } finally {
        // This runs after a failed parse too, so a partly read message never hands out a mutable
        // list. The list is wrapped only when bit 0x1 shows one was allocated; the shared empty
        // list is already immutable.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        // Unknown fields are built in the finally block, so a message cut short by an error still
        // carries the unknown fields read before the error.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  public static final e.d.a.j_2.b_2
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
  }

  @Override
  protected s.f_2
      internalGetFieldAccessorTable() {
    s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
    table.e(
            LiveModel.class, LiveModel.Builder.class);
    return table;
  }

  /**
   * These are the read accessors shared by UserItem and its Builder.
   */
  public interface UserItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      f0 {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     */
    e.d.a.f_2
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     */
    java.lang.String getName();
    /**
     * <code>string name = 2;</code>
     */
    e.d.a.f_2
        getNameBytes();

    /**
     * <code>string avatar = 3;</code>
     */
    java.lang.String getAvatar();
    /**
     * <code>string avatar = 3;</code>
     */
    e.d.a.f_2
        getAvatarBytes();

    java.util.List<String> findInitializationErrors();

    @Override
    java.util.Map<e.d.a.j_2.g_2, Object> getAllFields();

    @Override
    c0 getDefaultInstanceForType();

    @Override
    d0 getDefaultInstanceForType_2();

    @Override
    e.d.a.j_2.b_2 getDescriptorForType();

    @Override
    Object getField(e.d.a.j_2.g_2 field);

    String getInitializationErrorString();

    e.d.a.j_2.g_2 getOneofFieldDescriptor(e.d.a.j_2.k_2 oneof);

    Object getRepeatedField(e.d.a.j_2.g_2 field, int index);

    int getRepeatedFieldCount(e.d.a.j_2.g_2 field);

    @Override
    s0 getUnknownFields();

    @Override
    boolean hasField(e.d.a.j_2.g_2 field);

    boolean hasOneof(e.d.a.j_2.k_2 oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.UserItem}
   */
  public  static final class UserItem extends
      s implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      UserItemOrBuilder {
    // Use UserItem.newBuilder() to construct.
    private UserItem(s.b_2<?> builder) {
      super(builder);
    }
    /**
     * Every string starts as "", the proto3 default. DEFAULT_INSTANCE and each parse both start
     * from here.
     */
    private UserItem() {
      id_ = "";
      name_ = "";
      avatar_ = "";
    }

    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public final s0
    getUnknownFields() {
      return this.unknownFields;
    }
    private UserItem(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      s0.b_2 unknownFields =
          s0.g();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.I();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited entries. A field that
            // occurs again overwrites the earlier value, so the last occurrence wins.
            case 10: {
              java.lang.String s = input.H();

              id_ = s;
              break;
            }
            case 18: {
              java.lang.String s = input.H();

              name_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.H();

              avatar_ = s;
              break;
            }
          }
        }
      } catch (u e) {
        e.i(this);
        throw e;
      } catch (java.io.IOException e) {
        u wrapped = new u(e);
        wrapped.i(this);
        throw wrapped;
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  public static final e.d.a.j_2.b_2
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
  }

  @Override
  protected s.f_2
      internalGetFieldAccessorTable() {
    s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
    table.e(
            UserItem.class, UserItem.Builder.class);
    return table;
  }

  public static final int ID_FIELD_NUMBER = 1;
  private volatile java.lang.Object id_;
  /**
   * <code>string id = 1;</code>
   */
  public java.lang.String getId() {
    // id_ holds either a String or the byte form. Each getter converts to the form it returns and
    // stores that form back, so repeated calls convert only once. Because the field is volatile,
    // the swapped value is visible to other threads.
    java.lang.Object ref = id_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e.d.a.f_2 bs =
          (e.d.a.f_2) ref;
      java.lang.String s = bs.J();
      id_ = s;
      return s;
    }
  }
  /**
   * <code>string id = 1;</code>
   */
  public e.d.a.f_2
      getIdBytes() {
    // This is the reverse of getId: the String is encoded once and the byte form is cached in its
    // place.
    java.lang.Object ref = id_;
    if (ref instanceof java.lang.String) {
      e.d.a.f_2 b =
          e.d.a.f_2.r(
              (java.lang.String) ref);
      id_ = b;
      return b;
    } else {
      return (e.d.a.f_2) ref;
    }
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private volatile java.lang.Object name_;
  /**
   * <code>string name = 2;</code>
   */
  public java.lang.String getName() {
    // Uses the same String/byte-form caching as id_.
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e.d.a.f_2 bs =
          (e.d.a.f_2) ref;
      java.lang.String s = bs.J();
      name_ = s;
      return s;
    }
  }
  /**
   * <code>string name = 2;</code>
   */
  public e.d.a.f_2
      getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      e.d.a.f_2 b =
          e.d.a.f_2.r(
              (java.lang.String) ref);
      name_ = b;
      return b;
    } else {
      return (e.d.a.f_2) ref;
    }
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  private volatile java.lang.Object avatar_;
  /**
   * <code>string avatar = 3;</code>
   */
  public java.lang.String getAvatar() {
    // Uses the same String/byte-form caching as id_.
    java.lang.Object ref = avatar_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e.d.a.f_2 bs =
          (e.d.a.f_2) ref;
      java.lang.String s = bs.J();
      avatar_ = s;
      return s;
    }
  }
  /**
   * <code>string avatar = 3;</code>
   */
  public e.d.a.f_2
      getAvatarBytes() {
    java.lang.Object ref = avatar_;
    if (ref instanceof java.lang.String) {
      e.d.a.f_2 b =
          e.d.a.f_2.r(
              (java.lang.String) ref);
      avatar_ = b;
      return b;
    } else {
      return (e.d.a.f_2) ref;
    }
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false. No field is required, so the result
   * is always true.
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
  public void writeTo(e.d.a.h_2 output)
                      throws java.io.IOException {
    // Empty strings are not written. An empty id costs no bytes and parses back as "".
    if (!getIdBytes().isEmpty()) {
      s.writeString(output, 1, id_);
    }
    if (!getNameBytes().isEmpty()) {
      s.writeString(output, 2, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
      s.writeString(output, 3, avatar_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The conditions below must match writeTo field
    // for field, or the cached size will not match the bytes written.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getIdBytes().isEmpty()) {
      size += s.computeStringSize(1, id_);
    }
    if (!getNameBytes().isEmpty()) {
      size += s.computeStringSize(2, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
      size += s.computeStringSize(3, avatar_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof UserItem)) {
      return super.equals(obj);
    }
    UserItem other = (UserItem) obj;

    boolean result = true;
    result = result && getId()
        .equals(other.getId());
    result = result && getName()
        .equals(other.getName());
    result = result && getAvatar()
        .equals(other.getAvatar());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means the hash has not been computed yet, so a message whose hash comes out as 0
    // recomputes it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its number and then its value: hash = 53 * (37 * hash + 1) +
    // getId().hashCode() for id, and likewise for the others.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + getId().hashCode();
    hash = (37 * hash) + NAME_FIELD_NUMBER;
    hash = (53 * hash) + getName().hashCode();
    hash = (37 * hash) + AVATAR_FIELD_NUMBER;
    hash = (53 * hash) + getAvatar().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static UserItem parseFrom(
      java.nio.ByteBuffer data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      java.nio.ByteBuffer data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UserItem parseFrom(
      e.d.a.f_2 data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      e.d.a.f_2 data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UserItem parseFrom(byte[] data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      byte[] data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UserItem parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static UserItem parseFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static UserItem parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input);
  }
  public static UserItem parseDelimitedFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static UserItem parseFrom(
      e.d.a.g_2 input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static UserItem parseFrom(
      e.d.a.g_2 input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every builder starts from the default instance. toBuilder_2 on the default instance skips
    // the merge, which would add nothing.
    return DEFAULT_INSTANCE.toBuilder_2();
  }
  public static Builder newBuilder(UserItem prototype) {
    // Only the prototype's non-default fields are copied into the new builder.
    return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
  }
  public c0.a_2 toBuilder() {
    return toBuilder_2();
  }
  public Builder toBuilder_2() {
    // Merging from the default instance would be a no-op, so it gets an empty builder directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      s.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.UserItem}
   */
  public static final class Builder extends
      s.b_2 implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      UserItemOrBuilder {
    @Override
    public c0.a_2 clear() {
      return clear_3();
    }
    @Override
    public d0.a_2 clear_2() {
      return clear_3();
    }
    @Override
    public s.b_2 clear_4() {
      return clear_3();
    }
    @Override
    public c0.a_2 clearOneof(
        e.d.a.j_2.k_2 oneof) {
      return clearOneof_2(oneof);
    }
    @Override
    public e.d.a.b_2.a_2 clone_2() {
      return clone_4();
    }
    @Override
    public c0.a_2 clone() {
      return clone_4();
    }
    @Override
    public d0.a_2 clone_3() {
      return clone_4();
    }
    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }
    @Override
    public e.d.a.b_2.a_2 mergeFrom_12(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeFrom_13(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public d0.a_2 mergeFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeUnknownFields(s0 unknownFields) {
      return mergeUnknownFields_2(unknownFields);
    }
    @Override
    public s.b_2 setRepeatedField_2(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return setRepeatedField(field, index, value);
    }

    public static final e.d.a.j_2.b_2
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
    }

    @Override
    protected s.f_2
        internalGetFieldAccessorTable() {
      s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
      table.e(
              UserItem.class, UserItem.Builder.class);
      return table;
    }

    // Construct using UserItem.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        s.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // UserItem has no message fields, so there is nothing to prepare when field builders are
      // forced.
      if (s.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear_3() {
      super.clear_4();
      id_ = "";

      name_ = "";

      avatar_ = "";

      return this;
    }

    @Override
    public e.d.a.j_2.b_2
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
    }

    @Override
    public UserItem getDefaultInstanceForType() {
      return UserItem.getDefaultInstance();
    }

    @Override
    public UserItem build() {
      // isInitialized is always true for this type, so this never throws.
      UserItem result = buildPartial();
      if (!result.isInitialized()) {
        throw e.d.a.a_2.a_3.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public UserItem buildPartial() {
      UserItem result = new UserItem(this);
      result.id_ = id_;
      result.name_ = name_;
      result.avatar_ = avatar_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone_4() {
      return (Builder) super.clone_4();
    }
    @Override
    public Builder setField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        e.d.a.j_2.g_2 field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof_2(
        e.d.a.j_2.k_2 oneof) {
      return (Builder) super.clearOneof_2(oneof);
    }
    @Override
    public Builder setRepeatedField(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return (Builder) super.setRepeatedField_2(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(c0 other) {
      if (other instanceof UserItem) {
        return mergeFrom((UserItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(UserItem other) {
      // The identity check skips the default instance, since merging it would change nothing.
      if (other == UserItem.getDefaultInstance()) return this;
      // Only non-empty strings are copied over, so a merge can never reset a field to "".
      if (!other.getId().isEmpty()) {
        // The raw field is copied in whichever form it is held, without converting it.
        id_ = other.id_;
        onChanged();
      }
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        onChanged();
      }
      if (!other.getAvatar().isEmpty()) {
        avatar_ = other.avatar_;
        onChanged();
      }
      this.mergeUnknownFields_2(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom_15(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      // When parsing fails, the partial message taken from the exception is still merged in the
      // finally block before the error propagates. Fields read before the error therefore stay in
      // the builder.
      UserItem parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (u e) {
        parsedMessage = (UserItem) e.a();
        throw e.l();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private java.lang.Object id_ = "";
    /**
     * <code>string id = 1;</code>
     */
    public java.lang.String getId() {
      // The builder keeps the same String/byte-form caching as the message, without volatile.
      java.lang.Object ref = id_;
      if (!(ref instanceof java.lang.String)) {
        e.d.a.f_2 bs =
            (e.d.a.f_2) ref;
        java.lang.String s = bs.J();
        id_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     */
    public e.d.a.f_2
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        e.d.a.f_2 b =
            e.d.a.f_2.r(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (e.d.a.f_2) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     */
    public Builder setId(
        java.lang.String value) {
      // Null is refused. An absent id is expressed as "", through clearId.
      if (value == null) {
    throw new NullPointerException();
  }

      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     */
    public Builder clearId() {

      // The default instance's id is "", because its constructor sets it.
      id_ = getDefaultInstance().getId();
      onChanged();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     */
    public Builder setIdBytes(
        e.d.a.f_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // String fields must hold UTF-8, so the bytes are checked before they are stored.
  e.d.a.b_2.checkByteStringIsUtf8(value);

      id_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object name_ = "";
    /**
     * <code>string name = 2;</code>
     */
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (!(ref instanceof java.lang.String)) {
        e.d.a.f_2 bs =
            (e.d.a.f_2) ref;
        java.lang.String s = bs.J();
        name_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string name = 2;</code>
     */
    public e.d.a.f_2
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        e.d.a.f_2 b =
            e.d.a.f_2.r(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (e.d.a.f_2) ref;
      }
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder setName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      name_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder clearName() {

      name_ = getDefaultInstance().getName();
      onChanged();
      return this;
    }
    /**
     * <code>string name = 2;</code>
     */
    public Builder setNameBytes(
        e.d.a.f_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  e.d.a.b_2.checkByteStringIsUtf8(value);

      name_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object avatar_ = "";
    /**
     * <code>string avatar = 3;</code>
     */
    public java.lang.String getAvatar() {
      java.lang.Object ref = avatar_;
      if (!(ref instanceof java.lang.String)) {
        e.d.a.f_2 bs =
            (e.d.a.f_2) ref;
        java.lang.String s = bs.J();
        avatar_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public e.d.a.f_2
        getAvatarBytes() {
      java.lang.Object ref = avatar_;
      if (ref instanceof String) {
        e.d.a.f_2 b =
            e.d.a.f_2.r(
                (java.lang.String) ref);
        avatar_ = b;
        return b;
      } else {
        return (e.d.a.f_2) ref;
      }
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatar(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      avatar_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder clearAvatar() {

      avatar_ = getDefaultInstance().getAvatar();
      onChanged();
      return this;
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public Builder setAvatarBytes(
        e.d.a.f_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  e.d.a.b_2.checkByteStringIsUtf8(value);

      avatar_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final s0 unknownFields) {
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields_2(
        final s0 unknownFields) {
      return (Builder) super.mergeUnknownFields_2(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
  private static final UserItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserItem();
  }

  public static UserItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser is shared by all static parseFrom methods and by LiveItem's parse of field 4.
   */
  private static final i0<UserItem>
      PARSER = new e.d.a.c_2<UserItem>() {
    @Override
    public UserItem parsePartialFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      // Every parse goes through the private stream constructor above.
      return new UserItem(input, extensionRegistry);
    }
  };

  public static i0<UserItem> parser() {
    return PARSER;
  }

  @Override
  public i0<UserItem> getParserForType() {
    return PARSER;
  }

  @Override
  public UserItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  /**
   * These are the read accessors shared by LiveItem and its Builder.
   */
  public interface LiveItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      f0 {

    /**
     * <code>int32 code = 1;</code>
     */
    int getCode();

    /**
     * <code>int64 timestamp = 2;</code>
     */
    long getTimestamp();

    /**
     * <code>string data = 3;</code>
     */
    java.lang.String getData();
    /**
     * <code>string data = 3;</code>
     */
    e.d.a.f_2
        getDataBytes();

    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    boolean hasUser();
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    LiveModel.UserItem getUser();
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    LiveModel.UserItemOrBuilder getUserOrBuilder();

    java.util.List<String> findInitializationErrors();

    @Override
    java.util.Map<e.d.a.j_2.g_2, Object> getAllFields();

    @Override
    c0 getDefaultInstanceForType();

    @Override
    d0 getDefaultInstanceForType_2();

    @Override
    e.d.a.j_2.b_2 getDescriptorForType();

    @Override
    Object getField(e.d.a.j_2.g_2 field);

    String getInitializationErrorString();

    e.d.a.j_2.g_2 getOneofFieldDescriptor(e.d.a.j_2.k_2 oneof);

    Object getRepeatedField(e.d.a.j_2.g_2 field, int index);

    int getRepeatedFieldCount(e.d.a.j_2.g_2 field);

    @Override
    s0 getUnknownFields();

    @Override
    boolean hasField(e.d.a.j_2.g_2 field);

    boolean hasOneof(e.d.a.j_2.k_2 oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem}
   */
  public  static final class LiveItem extends
      s implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      LiveItemOrBuilder {
    // Use LiveItem.newBuilder() to construct.
    private LiveItem(s.b_2<?> builder) {
      super(builder);
    }
    /**
     * Zero and "" are the proto3 defaults. user_ stays null, which means absent.
     */
    private LiveItem() {
      code_ = 0;
      timestamp_ = 0L;
      data_ = "";
    }

    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }

    @Override
    public final s0
    getUnknownFields() {
      return this.unknownFields;
    }
    private LiveItem(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      s0.b_2 unknownFields =
          s0.g();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.I();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0, field 1 as a varint. A repeated occurrence overwrites the
            // earlier one.
            case 8: {

              code_ = input.w();
              break;
            }
            // Tag 16 is (2 << 3) | 0, field 2 as a varint.
            case 16: {

              timestamp_ = input.x();
              break;
            }
            case 26: {
              java.lang.String s = input.H();

              data_ = s;
              break;
            }
            // Tag 34 is (4 << 3) | 2, field 4 (user) as a length-delimited entry.
            case 34: {
              LiveModel.UserItem.Builder subBuilder = null;
              // If field 4 already appeared earlier in this input, the new occurrence is merged
              // into the earlier value, not put in its place. For example, {id:"a"} followed by
              // {name:"b"} gives a user with both id and name set.
              if (user_ != null) {
                subBuilder = user_.toBuilder_2();
              }
              user_ = input.y(LiveModel.UserItem.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(user_);
                user_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (u e) {
        e.i(this);
        throw e;
      } catch (java.io.IOException e) {
        u wrapped = new u(e);
        wrapped.i(this);
        throw wrapped;
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  public static final e.d.a.j_2.b_2
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
  }

  @Override
  protected s.f_2
      internalGetFieldAccessorTable() {
    s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;
    table.e(
            LiveItem.class, LiveItem.Builder.class);
    return table;
  }

  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * <code>int32 code = 1;</code>
   */
  public int getCode() {
    return code_;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  /**
   * <code>int64 timestamp = 2;</code>
   */
  public long getTimestamp() {
    return timestamp_;
  }

  public static final int DATA_FIELD_NUMBER = 3;
  private volatile java.lang.Object data_;
  /**
   * <code>string data = 3;</code>
   */
  public java.lang.String getData() {
    // Uses the same String/byte-form caching as id_.
    java.lang.Object ref = data_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e.d.a.f_2 bs =
          (e.d.a.f_2) ref;
      java.lang.String s = bs.J();
      data_ = s;
      return s;
    }
  }
  /**
   * <code>string data = 3;</code>
   */
  public e.d.a.f_2
      getDataBytes() {
    java.lang.Object ref = data_;
    if (ref instanceof java.lang.String) {
      e.d.a.f_2 b =
          e.d.a.f_2.r(
              (java.lang.String) ref);
      data_ = b;
      return b;
    } else {
      return (e.d.a.f_2) ref;
    }
  }

  public static final int USER_FIELD_NUMBER = 4;
  /**
   * null means the field is absent. getUser substitutes the default instance, so callers never
   * receive null.
   */
  private LiveModel.UserItem user_;
  /**
   * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
   */
  public boolean hasUser() {
    return user_ != null;
  }
  /**
   * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
   */
  public LiveModel.UserItem getUser() {
    return user_ == null ? LiveModel.UserItem.getDefaultInstance() : user_;
  }
  /**
   * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
   */
  public LiveModel.UserItemOrBuilder getUserOrBuilder() {
    return getUser();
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
  public void writeTo(e.d.a.h_2 output)
                      throws java.io.IOException {
    // Zero values are not written. After a round trip, a code or timestamp of 0 cannot be told
    // apart from one that was never set.
    if (code_ != 0) {
      output.t0(1, code_);
    }
    if (timestamp_ != 0L) {
      output.v0(2, timestamp_);
    }
    if (!getDataBytes().isEmpty()) {
      s.writeString(output, 3, data_);
    }
    // A set user is written even when all of its fields are empty; it then goes out as a
    // zero-length entry. hasUser after parsing still tells it apart from a missing one.
    if (user_ != null) {
      output.x0(4, getUser());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (code_ != 0) {
      size += e.d.a.h_2
        .u(1, code_);
    }
    if (timestamp_ != 0L) {
      size += e.d.a.h_2
        .w(2, timestamp_);
    }
    if (!getDataBytes().isEmpty()) {
      size += s.computeStringSize(3, data_);
    }
    if (user_ != null) {
      size += e.d.a.h_2
        .D(4, getUser());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof LiveItem)) {
      return super.equals(obj);
    }
    LiveItem other = (LiveItem) obj;

    boolean result = true;
    result = result && (getCode()
        == other.getCode());
    result = result && (getTimestamp()
        == other.getTimestamp());
    result = result && getData()
        .equals(other.getData());
    // Presence is compared before content. A missing user and an explicit empty UserItem are
    // unequal, even though getUser returns equal values for both.
    result = result && (hasUser() == other.hasUser());
    if (hasUser()) {
      result = result && getUser()
          .equals(other.getUser());
    }
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CODE_FIELD_NUMBER;
    hash = (53 * hash) + getCode();
    hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
    hash = (53 * hash) + t.h(
        getTimestamp());
    hash = (37 * hash) + DATA_FIELD_NUMBER;
    hash = (53 * hash) + getData().hashCode();
    // The user is mixed in only when present, in line with equals.
    if (hasUser()) {
      hash = (37 * hash) + USER_FIELD_NUMBER;
      hash = (53 * hash) + getUser().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LiveItem parseFrom(
      java.nio.ByteBuffer data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      java.nio.ByteBuffer data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(
      e.d.a.f_2 data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      e.d.a.f_2 data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(byte[] data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      byte[] data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static LiveItem parseFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveItem parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input);
  }
  public static LiveItem parseDelimitedFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveItem parseFrom(
      e.d.a.g_2 input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static LiveItem parseFrom(
      e.d.a.g_2 input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder_2();
  }
  public static Builder newBuilder(LiveItem prototype) {
    return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
  }
  public c0.a_2 toBuilder() {
    return toBuilder_2();
  }
  public Builder toBuilder_2() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      s.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem}
   */
  public static final class Builder extends
      s.b_2 implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      LiveItemOrBuilder {
    @Override
    public c0.a_2 clear() {
      return clear_3();
    }
    @Override
    public d0.a_2 clear_2() {
      return clear_3();
    }
    @Override
    public s.b_2 clear_4() {
      return clear_3();
    }
    @Override
    public c0.a_2 clearOneof(
        e.d.a.j_2.k_2 oneof) {
      return clearOneof_2(oneof);
    }
    @Override
    public e.d.a.b_2.a_2 clone_2() {
      return clone_4();
    }
    @Override
    public c0.a_2 clone() {
      return clone_4();
    }
    @Override
    public d0.a_2 clone_3() {
      return clone_4();
    }
    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }
    @Override
    public e.d.a.b_2.a_2 mergeFrom_12(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeFrom_13(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public d0.a_2 mergeFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeUnknownFields(s0 unknownFields) {
      return mergeUnknownFields_2(unknownFields);
    }
    @Override
    public s.b_2 setRepeatedField_2(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return setRepeatedField(field, index, value);
    }

    public static final e.d.a.j_2.b_2
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
    }

    @Override
    protected s.f_2
        internalGetFieldAccessorTable() {
      s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;
      table.e(
              LiveItem.class, LiveItem.Builder.class);
      return table;
    }

    // Construct using LiveItem.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        s.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (s.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear_3() {
      super.clear_4();
      code_ = 0;

      timestamp_ = 0L;

      data_ = "";

      // Both branches leave user absent. The builder branch also drops the field builder, so the
      // next getUserBuilder starts from the default.
      if (userBuilder_ == null) {
        user_ = null;
      } else {
        user_ = null;
        userBuilder_ = null;
      }
      return this;
    }

    @Override
    public e.d.a.j_2.b_2
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
    }

    @Override
    public LiveItem getDefaultInstanceForType() {
      return LiveItem.getDefaultInstance();
    }

    @Override
    public LiveItem build() {
      // isInitialized is always true for this type, so this never throws.
      LiveItem result = buildPartial();
      if (!result.isInitialized()) {
        throw e.d.a.a_2.a_3.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LiveItem buildPartial() {
      LiveItem result = new LiveItem(this);
      result.code_ = code_;
      result.timestamp_ = timestamp_;
      result.data_ = data_;
      if (userBuilder_ == null) {
        result.user_ = user_;
      } else {
        result.user_ = userBuilder_.b();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone_4() {
      return (Builder) super.clone_4();
    }
    @Override
    public Builder setField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        e.d.a.j_2.g_2 field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof_2(
        e.d.a.j_2.k_2 oneof) {
      return (Builder) super.clearOneof_2(oneof);
    }
    @Override
    public Builder setRepeatedField(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return (Builder) super.setRepeatedField_2(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(c0 other) {
      if (other instanceof LiveItem) {
        return mergeFrom((LiveItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LiveItem other) {
      if (other == LiveItem.getDefaultInstance()) return this;
      // Zero values in other do not overwrite the values already here.
      if (other.getCode() != 0) {
        setCode(other.getCode());
      }
      if (other.getTimestamp() != 0L) {
        setTimestamp(other.getTimestamp());
      }
      if (!other.getData().isEmpty()) {
        data_ = other.data_;
        onChanged();
      }
      // The user is merged field by field, not replaced.
      if (other.hasUser()) {
        mergeUser(other.getUser());
      }
      this.mergeUnknownFields_2(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom_15(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      // Works like UserItem's: fields read before a failure are merged before the exception
      // propagates.
      LiveItem parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (u e) {
        parsedMessage = (LiveItem) e.a();
        throw e.l();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int code_;
    /**
     * <code>int32 code = 1;</code>
     */
    public int getCode() {
      return code_;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Builder setCode(int value) {

      code_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Builder clearCode() {

      code_ = 0;
      onChanged();
      return this;
    }

    private long timestamp_;
    /**
     * <code>int64 timestamp = 2;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <code>int64 timestamp = 2;</code>
     */
    public Builder setTimestamp(long value) {

      timestamp_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 timestamp = 2;</code>
     */
    public Builder clearTimestamp() {

      timestamp_ = 0L;
      onChanged();
      return this;
    }

    private java.lang.Object data_ = "";
    /**
     * <code>string data = 3;</code>
     */
    public java.lang.String getData() {
      java.lang.Object ref = data_;
      if (!(ref instanceof java.lang.String)) {
        e.d.a.f_2 bs =
            (e.d.a.f_2) ref;
        java.lang.String s = bs.J();
        data_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string data = 3;</code>
     */
    public e.d.a.f_2
        getDataBytes() {
      java.lang.Object ref = data_;
      if (ref instanceof String) {
        e.d.a.f_2 b =
            e.d.a.f_2.r(
                (java.lang.String) ref);
        data_ = b;
        return b;
      } else {
        return (e.d.a.f_2) ref;
      }
    }
    /**
     * <code>string data = 3;</code>
     */
    public Builder setData(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      data_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string data = 3;</code>
     */
    public Builder clearData() {

      data_ = getDefaultInstance().getData();
      onChanged();
      return this;
    }
    /**
     * <code>string data = 3;</code>
     */
    public Builder setDataBytes(
        e.d.a.f_2 value) {
      if (value == null) {
    throw new NullPointerException();
  }
  e.d.a.b_2.checkByteStringIsUtf8(value);

      data_ = value;
      onChanged();
      return this;
    }

    private LiveModel.UserItem user_ = null;
    private m0<
        LiveModel.UserItem, LiveModel.UserItem.Builder, LiveModel.UserItemOrBuilder> userBuilder_;
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public boolean hasUser() {
      // The field counts as present when it holds a plain value or when a field builder exists for
      // it.
      return userBuilder_ != null || user_ != null;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public LiveModel.UserItem getUser() {
      if (userBuilder_ == null) {
        return user_ == null ? LiveModel.UserItem.getDefaultInstance() : user_;
      } else {
        return userBuilder_.f();
      }
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder setUser(LiveModel.UserItem value) {
      if (userBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        user_ = value;
        onChanged();
      } else {
        userBuilder_.j(value);
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder setUser(
        LiveModel.UserItem.Builder builderForValue) {
      if (userBuilder_ == null) {
        // The given builder is built right away. Later changes to it do not reach this field.
        user_ = builderForValue.build();
        onChanged();
      } else {
        userBuilder_.j(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder mergeUser(LiveModel.UserItem value) {
      if (userBuilder_ == null) {
        if (user_ != null) {
          // The existing user is merged with value; non-empty fields of value win.
          user_ =
            LiveModel.UserItem.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
          // With no earlier value, value is stored as given.
          user_ = value;
        }
        onChanged();
      } else {
        userBuilder_.h(value);
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder clearUser() {
      if (userBuilder_ == null) {
        user_ = null;
        onChanged();
      } else {
        user_ = null;
        userBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public LiveModel.UserItem.Builder getUserBuilder() {
      
      // Calling this marks user as present even if the returned builder is never changed.
      onChanged();
      return getUserFieldBuilder().e();
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public LiveModel.UserItemOrBuilder getUserOrBuilder() {
      if (userBuilder_ != null) {
        return userBuilder_.g();
      } else {
        return user_ == null ?
            LiveModel.UserItem.getDefaultInstance() : user_;
      }
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    private m0<
        LiveModel.UserItem, LiveModel.UserItem.Builder, LiveModel.UserItemOrBuilder>
        getUserFieldBuilder() {
      // The current value moves into the field builder and user_ is set to null. From here on
      // hasUser is true, because it tests userBuilder_, even if no field of the user is ever set.
      if (userBuilder_ == null) {
        userBuilder_ = new m0<
            LiveModel.UserItem, LiveModel.UserItem.Builder, LiveModel.UserItemOrBuilder>(
                getUser(),
                getParentForChildren(),
                isClean());
        user_ = null;
      }
      return userBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final s0 unknownFields) {
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields_2(
        final s0 unknownFields) {
      return (Builder) super.mergeUnknownFields_2(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
  private static final LiveItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LiveItem();
  }

  public static LiveItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser is shared by LiveItem's static parseFrom methods and by LiveModel's parse of field
   * 1.
   */
  private static final i0<LiveItem>
      PARSER = new e.d.a.c_2<LiveItem>() {
    @Override
    public LiveItem parsePartialFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      return new LiveItem(input, extensionRegistry);
    }
  };

  public static i0<LiveItem> parser() {
    return PARSER;
  }

  @Override
  public i0<LiveItem> getParserForType() {
    return PARSER;
  }

  @Override
  public LiveItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  public static final int ITEMS_FIELD_NUMBER = 1;
  /**
   * After construction the message does not change items_.
   */
  private java.util.List<LiveModel.LiveItem> items_;
  /**
   * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
   */
  public java.util.List<LiveModel.LiveItem> getItemsList() {
    return items_;
  }
  /**
   * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
   */
  public java.util.List<? extends LiveModel.LiveItemOrBuilder>
      getItemsOrBuilderList() {
    return items_;
  }
  /**
   * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
   */
  public int getItemsCount() {
    return items_.size();
  }
  /**
   * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
   */
  public LiveModel.LiveItem getItems(int index) {
    return items_.get(index);
  }
  /**
   * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
   */
  public LiveModel.LiveItemOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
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
  public void writeTo(e.d.a.h_2 output)
                      throws java.io.IOException {
    for (int i = 0; i < items_.size(); i++) {
      output.x0(1, items_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The memo is valid because no method of the built message changes a field value.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items_.size(); i++) {
      size += e.d.a.h_2
        .D(1, items_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof LiveModel)) {
      return super.equals(obj);
    }
    LiveModel other = (LiveModel) obj;

    boolean result = true;
    result = result && getItemsList()
        .equals(other.getItemsList());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // With no items this works out to 29 * (19 * 41 + d) + f, where 19 * 41 = 779, d is the
    // descriptor hash and f is the unknown-field hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Items count only when the list is non-empty. Two empty lists are equal, so this stays
    // consistent with equals.
    if (getItemsCount() > 0) {
      hash = (37 * hash) + ITEMS_FIELD_NUMBER;
      hash = (53 * hash) + getItemsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static LiveModel parseFrom(
      java.nio.ByteBuffer data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      java.nio.ByteBuffer data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(
      e.d.a.f_2 data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      e.d.a.f_2 data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(byte[] data)
      throws u {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      byte[] data,
      p extensionRegistry)
      throws u {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static LiveModel parseFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveModel parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input);
  }
  public static LiveModel parseDelimitedFrom(
      java.io.InputStream input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveModel parseFrom(
      e.d.a.g_2 input)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input);
  }
  public static LiveModel parseFrom(
      e.d.a.g_2 input,
      p extensionRegistry)
      throws java.io.IOException {
    return s.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder_2();
  }
  public static Builder newBuilder(LiveModel prototype) {
    return DEFAULT_INSTANCE.toBuilder_2().mergeFrom(prototype);
  }
  public c0.a_2 toBuilder() {
    return toBuilder_2();
  }
  public Builder toBuilder_2() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      s.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel}
   */
  public static final class Builder extends
      s.b_2 implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel)
      LiveModelOrBuilder {
    @Override
    public c0.a_2 clear() {
      return clear_3();
    }
    @Override
    public d0.a_2 clear_2() {
      return clear_3();
    }
    @Override
    public s.b_2 clear_4() {
      return clear_3();
    }
    @Override
    public c0.a_2 clearOneof(
        e.d.a.j_2.k_2 oneof) {
      return clearOneof_2(oneof);
    }
    @Override
    public e.d.a.b_2.a_2 clone_2() {
      return clone_4();
    }
    @Override
    public c0.a_2 clone() {
      return clone_4();
    }
    @Override
    public d0.a_2 clone_3() {
      return clone_4();
    }
    @Override
    public d0 getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }
    @Override
    public e.d.a.b_2.a_2 mergeFrom_12(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeFrom_13(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public d0.a_2 mergeFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      return mergeFrom_15(input, extensionRegistry);
    }
    @Override
    public c0.a_2 mergeUnknownFields(s0 unknownFields) {
      return mergeUnknownFields_2(unknownFields);
    }
    @Override
    public s.b_2 setRepeatedField_2(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return setRepeatedField(field, index, value);
    }

    public static final e.d.a.j_2.b_2
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
    }

    @Override
    protected s.f_2
        internalGetFieldAccessorTable() {
      s.f_2 table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
      table.e(
              LiveModel.class, LiveModel.Builder.class);
      return table;
    }

    // Construct using LiveModel.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        s.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When field builders are forced, the items list is in field-builder mode from the start.
      if (s.alwaysUseFieldBuilders) {
        getItemsFieldBuilder();
      }
    }
    @Override
    public Builder clear_3() {
      super.clear_4();
      // In plain mode the list goes back to the shared empty list and ownership is dropped, so the
      // next add allocates a new list.
      if (itemsBuilder_ == null) {
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        itemsBuilder_.h();
      }
      return this;
    }

    @Override
    public e.d.a.j_2.b_2
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
    }

    @Override
    public LiveModel getDefaultInstanceForType() {
      return LiveModel.getDefaultInstance();
    }

    @Override
    public LiveModel build() {
      // isInitialized is always true for this type, so this never throws.
      LiveModel result = buildPartial();
      if (!result.isInitialized()) {
        throw e.d.a.a_2.a_3.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LiveModel buildPartial() {
      LiveModel result = new LiveModel(this);
      int bitField0_ = this.bitField0_;
      if (itemsBuilder_ == null) {
        // The list is wrapped and bit 0x1 cleared so the built message and the builder can share
        // it. The next change through the builder then copies the list first, leaving the built
        // message as it was.
        if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          this.bitField0_ = (this.bitField0_ & ~0x00000001);
        }
        result.items_ = items_;
      } else {
        result.items_ = itemsBuilder_.g();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone_4() {
      return (Builder) super.clone_4();
    }
    @Override
    public Builder setField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        e.d.a.j_2.g_2 field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof_2(
        e.d.a.j_2.k_2 oneof) {
      return (Builder) super.clearOneof_2(oneof);
    }
    @Override
    public Builder setRepeatedField(
        e.d.a.j_2.g_2 field,
        int index, Object value) {
      return (Builder) super.setRepeatedField_2(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        e.d.a.j_2.g_2 field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(c0 other) {
      if (other instanceof LiveModel) {
        return mergeFrom((LiveModel)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(LiveModel other) {
      if (other == LiveModel.getDefaultInstance()) return this;
      // Items from other are appended after the current ones, and their order is kept.
      if (itemsBuilder_ == null) {
        if (!other.items_.isEmpty()) {
          // When this builder's list is empty, it shares the other message's list instead of
          // copying it. Clearing bit 0x1 marks the list as not owned, so ensureItemsIsMutable
          // copies it before the next write. If the bit stayed set, the next add would reach the
          // other message's unmodifiable list.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
          onChanged();
        }
      } else {
        if (!other.items_.isEmpty()) {
          // In this case the field builder is dropped and other's list is adopted directly, as in
          // the plain branch above. A new field builder is made only when field builders are
          // forced.
          if (itemsBuilder_.u()) {
            itemsBuilder_.i();
            itemsBuilder_ = null;
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000001);
            itemsBuilder_ = 
              s.alwaysUseFieldBuilders ?
                 getItemsFieldBuilder() : null;
          } else {
            itemsBuilder_.b(other.items_);
          }
        }
      }
      this.mergeUnknownFields_2(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom_15(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws java.io.IOException {
      // Works like UserItem's: items read before a failure are merged before the exception
      // propagates.
      LiveModel parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (u e) {
        parsedMessage = (LiveModel) e.a();
        throw e.l();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private java.util.List<LiveModel.LiveItem> items_ =
      java.util.Collections.emptyList();
    /**
     * Bit 0x1 set means items_ is an ArrayList owned by this builder. Otherwise the list may be
     * shared (the empty list, or a list taken from a message) and is copied once before the first
     * write.
     */
    private void ensureItemsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        items_ = new java.util.ArrayList<LiveModel.LiveItem>(items_);
        bitField0_ |= 0x00000001;
       }
    }

    private k0<
        LiveModel.LiveItem, LiveModel.LiveItem.Builder, LiveModel.LiveItemOrBuilder> itemsBuilder_;

    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<LiveModel.LiveItem> getItemsList() {
      if (itemsBuilder_ == null) {
        // This is an unmodifiable view. It reflects later changes made through this builder but
        // cannot be used to change the list.
        return java.util.Collections.unmodifiableList(items_);
      } else {
        return itemsBuilder_.q();
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public int getItemsCount() {
      if (itemsBuilder_ == null) {
        return items_.size();
      } else {
        return itemsBuilder_.n();
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem getItems(int index) {
      if (itemsBuilder_ == null) {
        return items_.get(index);
      } else {
        return itemsBuilder_.o(index);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder setItems(
        int index, LiveModel.LiveItem value) {
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        // index must be below the current count; ArrayList.set throws IndexOutOfBoundsException
        // otherwise.
        items_.set(index, value);
        onChanged();
      } else {
        itemsBuilder_.x(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder setItems(
        int index, LiveModel.LiveItem.Builder builderForValue) {
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        items_.set(index, builderForValue.build());
        onChanged();
      } else {
        itemsBuilder_.x(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(LiveModel.LiveItem value) {
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        onChanged();
      } else {
        itemsBuilder_.f(value);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(
        int index, LiveModel.LiveItem value) {
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        // index may range from 0 to the current count; the item already at that index and the ones
        // after it move up by one.
        items_.add(index, value);
        onChanged();
      } else {
        itemsBuilder_.e(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(
        LiveModel.LiveItem.Builder builderForValue) {
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        items_.add(builderForValue.build());
        onChanged();
      } else {
        itemsBuilder_.f(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(
        int index, LiveModel.LiveItem.Builder builderForValue) {
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        items_.add(index, builderForValue.build());
        onChanged();
      } else {
        itemsBuilder_.e(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addAllItems(
        Iterable<? extends LiveModel.LiveItem> values) {
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        e.d.a.b_2.a_2.addAll(
            values, items_);
        onChanged();
      } else {
        itemsBuilder_.b(values);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder clearItems() {
      if (itemsBuilder_ == null) {
        items_ = java.util.Collections.emptyList();
        // In plain mode the list goes back to the shared empty list and ownership is dropped, so
        // the next add allocates a new list.
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        itemsBuilder_.h();
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder removeItems(int index) {
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        // The items after index move down by one.
        items_.remove(index);
        onChanged();
      } else {
        itemsBuilder_.w(index);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder getItemsBuilder(
        int index) {
      // This switches the whole list into field-builder mode.
      return getItemsFieldBuilder().l(index);
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItemOrBuilder getItemsOrBuilder(
        int index) {
      if (itemsBuilder_ == null) {
        return items_.get(index);  } else {
        return itemsBuilder_.r(index);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<? extends LiveModel.LiveItemOrBuilder>
         getItemsOrBuilderList() {
      if (itemsBuilder_ != null) {
        return itemsBuilder_.s();
      } else {
        return java.util.Collections.unmodifiableList(items_);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder addItemsBuilder() {
      // A default LiveItem is appended, and its builder is returned; edits to it show up in the
      // next build.
      return getItemsFieldBuilder().d(
          LiveModel.LiveItem.getDefaultInstance());
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder addItemsBuilder(
        int index) {
      return getItemsFieldBuilder().c(
          index, LiveModel.LiveItem.getDefaultInstance());
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<LiveModel.LiveItem.Builder>
         getItemsBuilderList() {
      return getItemsFieldBuilder().m();
    }
    private k0<
        LiveModel.LiveItem, LiveModel.LiveItem.Builder, LiveModel.LiveItemOrBuilder>
        getItemsFieldBuilder() {
      // The current list and its ownership flag are handed to the field builder, and items_ is set
      // to null. From then on every accessor goes through itemsBuilder_, and items_ must not be
      // read directly.
      if (itemsBuilder_ == null) {
        itemsBuilder_ = new k0<
            LiveModel.LiveItem, LiveModel.LiveItem.Builder, LiveModel.LiveItemOrBuilder>(
                items_,
                ((bitField0_ & 0x00000001) == 0x00000001),
                getParentForChildren(),
                isClean());
        items_ = null;
      }
      return itemsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final s0 unknownFields) {
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields_2(
        final s0 unknownFields) {
      return (Builder) super.mergeUnknownFields_2(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel)
  private static final LiveModel DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LiveModel();
  }

  public static LiveModel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser is shared by all static parseFrom methods of LiveModel.
   */
  private static final i0<LiveModel>
      PARSER = new e.d.a.c_2<LiveModel>() {
    @Override
    public LiveModel parsePartialFrom(
        e.d.a.g_2 input,
        p extensionRegistry)
        throws u {
      return new LiveModel(input, extensionRegistry);
    }
  };

  public static i0<LiveModel> parser() {
    return PARSER;
  }

  @Override
  public i0<LiveModel> getParserForType() {
    return PARSER;
  }

  @Override
  public LiveModel getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  private static final e.d.a.j_2.b_2
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
  private static final 
    s.f_2 internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
  private static final e.d.a.j_2.b_2
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
  private static final 
    s.f_2 internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
  private static final e.d.a.j_2.b_2
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
  private static final 
    s.f_2 internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;

  public static e.d.a.j_2.h_2
      getDescriptor() {
    return descriptor;
  }
  private static  e.d.a.j_2.h_2
      descriptor;
  static {
    // This is the serialized descriptor of live.proto. It must describe exactly the messages and
    // fields declared in this class.
    java.lang.String[] descriptorData = {
      "\n\nlive.proto\022!eagle.xiaoxing.expert.entity" +
      ".live\"\207\002\n\tLiveModel\022D\n\005items\030\001 \003(\01325.eag" +
      "le.xiaoxing.expert.entity.live.LiveModel" +
      ".LiveItem\0324\n\010UserItem\022\n\n\002id\030\001 \001(\t\022\014\n\004nam" +
      "e\030\002 \001(\t\022\016\n\006avatar\030\003 \001(\t\032~\n\010LiveItem\022\014\n\004" +
      "code\030\001 \001(\005\022\021\n\ttimestamp\030\002 \001(\003\022\014\n\004data\030\003 " +
      "\001(\t\022C\n\004user\030\004 \001(\01325.eagle.xiaoxing.exper" +
      "t.entity.live.LiveModel.UserItemb\006proto3" +
      "".intern()
    };
    e.d.a.j_2.h_2.a_2 assigner =
        new e.d.a.j_2.h_2.a_2() {
          @Override
          public n assignDescriptors(
              e.d.a.j_2.h_2 root) {
            descriptor = root;
            return null;
          }
        };
    // The file has no dependencies, so the array is empty. The assigner sets descriptor, which the
    // lines below read through getDescriptor(), so this call must run first.
    e.d.a.j_2.h_2 .m(descriptorData,
      new e.d.a.j_2.h_2[] {
      }, assigner);
    // Index 0 of the file's messages is LiveModel.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor =
      getDescriptor().h().get(0);
    // The names are the fields in camel case, in field-number order; "Items" pairs with accessors
    // such as getItems.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable = new
      s.f_2(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor,
        new java.lang.String[] { "Items", });
    // Nested types are indexed in declaration order: 0 is UserItem and 1 is LiveItem. Reordering
    // the nested declarations would mix up these descriptors.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor =
      internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor.k().get(0);
    // "Id", "Name" and "Avatar" are fields 1 to 3, in that order.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable = new
      s.f_2(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor,
        new java.lang.String[] { "Id", "Name", "Avatar", });
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor =
      internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor.k().get(1);
    // "Code", "Timestamp", "Data" and "User" are fields 1 to 4, in that order.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable = new
      s.f_2(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor,
        new java.lang.String[] { "Code", "Timestamp", "Data", "User", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
