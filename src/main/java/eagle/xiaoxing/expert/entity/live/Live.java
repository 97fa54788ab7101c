/*
 * Defines protocol buffer messages for a feed of live entries: LiveModel holds an ordered list of
 * LiveItem, and each LiveItem carries an int code, a long timestamp, a data string and an optional
 * nested UserItem with id, name and avatar strings. Each message is immutable and is created in
 * one of two ways: by parsing through its static PARSER, which runs a tag-driven private
 * constructor, or through its Builder, whose buildPartial copies builder state into a new
 * instance. The outer Live class builds the file descriptor once in its static initializer. The
 * message and builder classes read those static descriptors and accessor tables for
 * reflection-based access. Serialized size, hash code and the initialization check are cached on
 * each instance after their first computation.
 */
package eagle.xiaoxing.expert.entity.live;

import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for the file-level descriptor and the per-message descriptors and accessor tables. The
 * private constructor means it is never instantiated. When a message class first reads one of its
 * static fields, the JVM runs the static initializer at the bottom of this class, so the
 * descriptors are in place before any reflection call uses them.
 */
public final class Live {
  private Live() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged; nothing in this file
   * declares extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the lite overload above. Without it, overload resolution would pick this
    // same method again and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view that both LiveModel and LiveModel.Builder satisfy, so code that only reads
   * items can accept either a finished message or a builder in progress.
   */
  public interface LiveModelOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel)
      MessageOrBuilder {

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

    /**
     * These declarations repeat methods that MessageOrBuilder already has. They add no behaviour,
     * and both implementing classes get them from their protobuf base classes.
     */
    java.util.List<String> findInitializationErrors();

    @Override
    java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();


    @Override
    com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(com.google.protobuf.Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

    boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel}
   */
  public  static final class LiveModel extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel)
      LiveModelOrBuilder {
    // Use LiveModel.newBuilder() to construct.
    private LiveModel(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts items_ as the shared immutable empty list, so a message without items allocates no
     * list and getItemsCount returns 0.
     */
    private LiveModel() {
      items_ = java.util.Collections.emptyList();
    }


    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag after tag until readTag returns 0 at the end of input. Fields are filled as they
     * arrive, and anything not recognised goes into unknownFields so that writeTo can write it
     * back out unchanged.
     */
    private LiveModel(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records whether items_ has already been replaced by a private ArrayList. The first
      // field-1 entry allocates that list, so input without items keeps the shared empty list.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          // Each tag is (field number << 3) | wire type. The default branch also receives known
          // field numbers that arrive with an unexpected wire type. For example, tag 8 (field 1
          // sent as a varint) is stored as an unknown field instead of being read as an item.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false return from the unknown-field reader ends the loop the same way as tag 0
              // does.
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 = (1 << 3) | 2, which is field 1 as a length-delimited submessage. Each
            // occurrence appends one LiveItem, so wire order becomes list order. Three field-1
            // entries produce a list of size 3, and duplicate entries are kept, not merged.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = new java.util.ArrayList<LiveModel.LiveItem>();
                mutable_bitField0_ |= 0x00000001;
              }
              items_.add(
                  input.readMessage(LiveModel.LiveItem.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        e.setUnfinishedMessage(this);
        throw e;
      } catch (java.io.IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // The finally block runs after success and after failure alike, so even a partial message
        // gets a frozen list and built unknown fields. The list is wrapped only when the bit shows
        // a fresh ArrayList was made, because the default empty list is already immutable.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  /**
   * Returns LiveModel's descriptor from Live's static fields. Reading it triggers Live's static
   * initializer if it has not run yet.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the field names in the table to this class's and its
   * Builder's accessor methods on first use. Later calls find the table already bound and return
   * it directly.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
            LiveModel.class, LiveModel.Builder.class);
    return table;
  }

  /**
   * Read-only view shared by UserItem and UserItem.Builder, covering the three string fields in
   * both String and UTF-8 ByteString form.
   */
  public interface UserItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      MessageOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string name = 2;</code>
     */
    java.lang.String getName();
    /**
     * <code>string name = 2;</code>
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string avatar = 3;</code>
     */
    java.lang.String getAvatar();
    /**
     * <code>string avatar = 3;</code>
     */
    com.google.protobuf.ByteString
        getAvatarBytes();

    java.util.List<String> findInitializationErrors();

    @Override
    java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();


    @Override
    com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(com.google.protobuf.Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

    boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.UserItem}
   */
  public  static final class UserItem extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      UserItemOrBuilder {
    // Use UserItem.newBuilder() to construct.
    private UserItem(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * All three strings start as "", which writeTo treats as absent. The default instance
     * therefore serializes to zero bytes.
     */
    private UserItem() {
      id_ = "";
      name_ = "";
      avatar_ = "";
    }


    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as LiveModel's constructor, but with no list to allocate. When a string field
     * appears more than once, the later value replaces the earlier one.
     */
    private UserItem(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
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
            // 10, 18 and 26 are fields 1, 2 and 3, each length-delimited ((n << 3) | 2).
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so a parsed UserItem holds only valid text.
            case 10: {
              java.lang.String s = input.readStringRequireUtf8();

              id_ = s;
              break;
            }
            case 18: {
              java.lang.String s = input.readStringRequireUtf8();

              name_ = s;
              break;
            }
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();

              avatar_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        e.setUnfinishedMessage(this);
        throw e;
      } catch (java.io.IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Only unknown fields need finishing here, since UserItem has no repeated field to freeze.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
            UserItem.class, UserItem.Builder.class);
    return table;
  }

  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString. Whichever getter is called converts the value and
   * stores the converted form. The field is volatile so that another thread reading it sees a
   * complete object after such a swap.
   */
  private volatile java.lang.Object id_;
  /**
   * <code>string id = 1;</code>
   */
  public java.lang.String getId() {
    java.lang.Object ref = id_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      id_ = s;
      return s;
    }
  }
  /**
   * <code>string id = 1;</code>
   */
  public com.google.protobuf.ByteString
      getIdBytes() {
    java.lang.Object ref = id_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      id_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int NAME_FIELD_NUMBER = 2;
  /**
   * Same String-or-ByteString storage and lazy conversion as id_, for field 2.
   */
  private volatile java.lang.Object name_;
  /**
   * <code>string name = 2;</code>
   */
  public java.lang.String getName() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      name_ = s;
      return s;
    }
  }
  /**
   * <code>string name = 2;</code>
   */
  public com.google.protobuf.ByteString
      getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int AVATAR_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString storage and lazy conversion as id_, for field 3.
   */
  private volatile java.lang.Object avatar_;
  /**
   * <code>string avatar = 3;</code>
   */
  public java.lang.String getAvatar() {
    java.lang.Object ref = avatar_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      avatar_ = s;
      return s;
    }
  }
  /**
   * <code>string avatar = 3;</code>
   */
  public com.google.protobuf.ByteString
      getAvatarBytes() {
    java.lang.Object ref = avatar_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      avatar_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Caches the initialization check: -1 means not yet checked, 1 means initialized and 0 means not
   * initialized. Nothing in this class sets 0, because the message has no required fields, so the
   * first call stores 1.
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
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!getIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, id_);
    }
    if (!getNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, avatar_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, id_);
    }
    if (!getNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, avatar_);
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
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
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

  /**
   * The ByteBuffer, ByteString and byte[] overloads hand the whole input to PARSER as one message
   * and report problems as InvalidProtocolBufferException.
   */
  public static UserItem parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UserItem parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UserItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UserItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so a plain I/O failure reaches the caller as
   * IOException and is not wrapped in the protobuf exception.
   */
  public static UserItem parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static UserItem parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several UserItems can
   * be read one after another from the same stream.
   */
  public static UserItem parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static UserItem parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static UserItem parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static UserItem parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every builder starts from the default instance. toBuilder on the default instance skips
    // the merge, which would add nothing.
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges the prototype in. Because mergeFrom copies every
   * non-empty field, the result matches the prototype's fields and unknown fields.
   */
  public static Builder newBuilder(UserItem prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * For a non-default instance, the fields are copied into a fresh builder. Later edits to that
   * builder never reach this message.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The builder made here reports its changes to the given parent. This is how edits to a UserItem
   * nested in a LiveItem.Builder reach the outer builder.
   */
  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.UserItem}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
      UserItemOrBuilder {

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(
              UserItem.class, UserItem.Builder.class);
      return table;
    }

    // Construct using UserItem.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * UserItem has no message-typed fields, so there is nothing to create even when the flag is
     * on.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      id_ = "";

      name_ = "";

      avatar_ = "";

      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
    }

    @Override
    public UserItem getDefaultInstanceForType() {
      return UserItem.getDefaultInstance();
    }

    @Override
    public UserItem build() {
      UserItem result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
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
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof UserItem) {
        return mergeFrom((UserItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only non-empty strings overwrite, so a merge can never reset a field to empty. Example: this
     * builder has id "x" and the other has id "" and name "n"; the result has id "x" and name "n".
     * Merging the default instance returns at once without changes.
     */
    public Builder mergeFrom(UserItem other) {
      if (other == UserItem.getDefaultInstance()) return this;
      if (!other.getId().isEmpty()) {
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
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      UserItem parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (UserItem) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The builder keeps the same String-or-ByteString form as the message. buildPartial hands the
     * current form over without converting it.
     */
    private java.lang.Object id_ = "";
    /**
     * <code>string id = 1;</code>
     */
    public java.lang.String getId() {
      java.lang.Object ref = id_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        id_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string id = 1;</code>
     */
    public Builder setId(
        java.lang.String value) {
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

      id_ = getDefaultInstance().getId();
      onChanged();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     */
    public Builder setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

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
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        name_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string name = 2;</code>
     */
    public com.google.protobuf.ByteString
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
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
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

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
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        avatar_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string avatar = 3;</code>
     */
    public com.google.protobuf.ByteString
        getAvatarBytes() {
      java.lang.Object ref = avatar_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        avatar_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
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
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      avatar_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's unknown-field set through the proto3 variant of the base-class
      // setter, and returns this builder so calls can be chained.
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel.UserItem)
  private static final UserItem DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every string is empty. This single object is what
    // getDefaultInstance returns, and toBuilder and mergeFrom compare against it by reference.
    DEFAULT_INSTANCE = new UserItem();
  }

  public static UserItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in the private stream constructor. parsePartialFrom builds the message
   * without the initialization check; the base parser's parseFrom adds that check.
   */
  private static final Parser<UserItem>
      PARSER = new com.google.protobuf.AbstractParser<UserItem>() {
    @Override
    public UserItem parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new UserItem(input, extensionRegistry);
    }
  };

  public static Parser<UserItem> parser() {
    return PARSER;
  }

  @Override
  public Parser<UserItem> getParserForType() {
    return PARSER;
  }

  @Override
  public UserItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  /**
   * Read-only view shared by LiveItem and LiveItem.Builder. hasUser separates an absent user from
   * a present one, and getUser never returns null.
   */
  public interface LiveItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      MessageOrBuilder {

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
    com.google.protobuf.ByteString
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
    java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();


    @Override
    com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(com.google.protobuf.Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

    boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem}
   */
  public  static final class LiveItem extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      LiveItemOrBuilder {
    // Use LiveItem.newBuilder() to construct.
    private LiveItem(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Numbers start at 0 and data at "". user_ is left null, which means absent.
     */
    private LiveItem() {
      code_ = 0;
      timestamp_ = 0L;
      data_ = "";
    }


    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the other messages. Scalar fields keep the last value seen, while a
     * repeated user field is merged into the earlier one.
     */
    private LiveItem(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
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
            // 8 = (1 << 3) | 0, field 1 as a varint; readInt32 keeps the low 32 bits of the value.
            // 16 = (2 << 3) | 0, field 2 as a 64-bit varint.
            case 8: {

              code_ = input.readInt32();
              break;
            }
            case 16: {

              timestamp_ = input.readInt64();
              break;
            }
            // 26 = field 3, length-delimited, and it must be valid UTF-8 just like the UserItem
            // strings.
            case 26: {
              java.lang.String s = input.readStringRequireUtf8();

              data_ = s;
              break;
            }
            // 34 = (4 << 3) | 2, field 4. When the field appears twice, the second value is merged
            // into the first rather than replacing it. Example: user{id "a"} followed by user{name
            // "b"} yields user{id "a", name "b"}.
            case 34: {
              LiveModel.UserItem.Builder subBuilder = null;
              if (user_ != null) {
                subBuilder = user_.toBuilder();
              }
              user_ = input.readMessage(LiveModel.UserItem.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(user_);
                user_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        e.setUnfinishedMessage(this);
        throw e;
      } catch (java.io.IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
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
  /**
   * Same String-or-ByteString storage and lazy conversion as UserItem's strings.
   */
  private volatile java.lang.Object data_;
  /**
   * <code>string data = 3;</code>
   */
  public java.lang.String getData() {
    java.lang.Object ref = data_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      data_ = s;
      return s;
    }
  }
  /**
   * <code>string data = 3;</code>
   */
  public com.google.protobuf.ByteString
      getDataBytes() {
    java.lang.Object ref = data_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      data_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int USER_FIELD_NUMBER = 4;
  /**
   * null means absent. A present but empty UserItem is different: hasUser reports true for it, and
   * writeTo emits it as 2 bytes, a tag byte 34 and a length byte 0.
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
    // Never returns null. An absent user reads as the shared default instance, so callers must use
    // hasUser to tell absent from empty.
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
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // A code or timestamp of 0 is skipped, so an explicit 0 cannot be told apart from an unset
    // value after a round trip. The user is written whenever it is non-null, even when it is
    // empty.
    if (code_ != 0) {
      output.writeInt32(1, code_);
    }
    if (timestamp_ != 0L) {
      output.writeInt64(2, timestamp_);
    }
    if (!getDataBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, data_);
    }
    if (user_ != null) {
      output.writeMessage(4, getUser());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (code_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, code_);
    }
    if (timestamp_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, timestamp_);
    }
    if (!getDataBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, data_);
    }
    if (user_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getUser());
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
    hash = (53 * hash) + Internal.hashLong(
        getTimestamp());
    hash = (37 * hash) + DATA_FIELD_NUMBER;
    hash = (53 * hash) + getData().hashCode();
    if (hasUser()) {
      hash = (37 * hash) + USER_FIELD_NUMBER;
      hash = (53 * hash) + getUser().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * These overloads behave like UserItem's: the buffer, byte-string and array forms use PARSER
   * directly, and the stream forms rethrow plain I/O failures as IOException.
   */
  public static LiveItem parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveItem parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static LiveItem parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveItem parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static LiveItem parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveItem parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static LiveItem parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LiveItem prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * A non-default instance is copied into a fresh builder through mergeFrom, which also copies a
   * present user.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
      LiveItemOrBuilder {

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(
              LiveItem.class, LiveItem.Builder.class);
      return table;
    }

    // Construct using LiveItem.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The body is empty even when the flag is set. The user field builder is created only when
     * getUserFieldBuilder is first called.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      code_ = 0;

      timestamp_ = 0L;

      data_ = "";

      if (userBuilder_ == null) {
        user_ = null;
      } else {
        user_ = null;
        userBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
    }

    @Override
    public LiveItem getDefaultInstanceForType() {
      return LiveItem.getDefaultInstance();
    }

    @Override
    public LiveItem build() {
      LiveItem result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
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
        result.user_ = userBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof LiveItem) {
        return mergeFrom((LiveItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Code and timestamp are copied only when non-zero, and each setter call fires onChanged. Data
     * is copied only when non-empty. The user is merged field by field through mergeUser instead
     * of being replaced. Example: this user {id "a"} and the other user {name "b"} give {id "a",
     * name "b"}.
     */
    public Builder mergeFrom(LiveItem other) {
      if (other == LiveItem.getDefaultInstance()) return this;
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
      if (other.hasUser()) {
        mergeUser(other.getUser());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      LiveItem parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (LiveItem) e.getUnfinishedMessage();
        throw e.unwrapIOException();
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

    /**
     * Same dual String or ByteString storage as the message's data_.
     */
    private java.lang.Object data_ = "";
    /**
     * <code>string data = 3;</code>
     */
    public java.lang.String getData() {
      java.lang.Object ref = data_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        data_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string data = 3;</code>
     */
    public com.google.protobuf.ByteString
        getDataBytes() {
      java.lang.Object ref = data_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        data_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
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
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

      data_ = value;
      onChanged();
      return this;
    }

    /**
     * Only one of these holds the value at a time. Once getUserFieldBuilder creates the nested
     * builder, that builder takes over the current user and user_ is set to null, which is why
     * every accessor checks userBuilder_ first.
     */
    private LiveModel.UserItem user_ = null;
    private SingleFieldBuilderV3<
        LiveModel.UserItem, LiveModel.UserItem.Builder, LiveModel.UserItemOrBuilder> userBuilder_;
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public boolean hasUser() {
      // Returns true as soon as a nested builder exists, even if nothing was set on it. Calling
      // getUserBuilder alone makes the built LiveItem carry an empty but present user.
      return userBuilder_ != null || user_ != null;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public LiveModel.UserItem getUser() {
      if (userBuilder_ == null) {
        return user_ == null ? LiveModel.UserItem.getDefaultInstance() : user_;
      } else {
        return userBuilder_.getMessage();
      }
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder setUser(LiveModel.UserItem value) {
      // On the direct path, a null value throws before anything changes. When a nested builder
      // exists, the value is handed to it instead.
      if (userBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        user_ = value;
        onChanged();
      } else {
        userBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder setUser(
        LiveModel.UserItem.Builder builderForValue) {
      // Calls build on the given builder at once. Later edits to that builder do not affect this
      // field.
      if (userBuilder_ == null) {
        user_ = builderForValue.build();
        onChanged();
      } else {
        userBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder mergeUser(LiveModel.UserItem value) {
      // With an existing value, the result is a new merged copy made by
      // newBuilder(user_).mergeFrom(value).buildPartial(). With no value, the argument is stored
      // as-is. When a nested builder exists, it does the merge itself.
      if (userBuilder_ == null) {
        if (user_ != null) {
          user_ =
            LiveModel.UserItem.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
          user_ = value;
        }
        onChanged();
      } else {
        userBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public Builder clearUser() {
      // With no nested builder, this resets user_ and reports the change. Otherwise both
      // references are dropped, so later reads see an absent user.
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
      
      // Reports the change and then returns the nested builder, creating it and seeding it from
      // the current user if needed. From then on, the user lives only inside userBuilder_.
      onChanged();
      return getUserFieldBuilder().getBuilder();
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    public LiveModel.UserItemOrBuilder getUserOrBuilder() {
      // Returns a live view, either the nested builder's current state or the stored message,
      // without building anything.
      if (userBuilder_ != null) {
        return userBuilder_.getMessageOrBuilder();
      } else {
        return user_ == null ?
            LiveModel.UserItem.getDefaultInstance() : user_;
      }
    }
    /**
     * <code>.eagle.xiaoxing.expert.entity.live.LiveModel.UserItem user = 4;</code>
     */
    private SingleFieldBuilderV3<
        LiveModel.UserItem, LiveModel.UserItem.Builder, LiveModel.UserItemOrBuilder>
        getUserFieldBuilder() {
      // Seeds the nested builder with getUser(), which gives the default instance when the user is
      // absent. The nested builder gets this builder as parent, so nested edits mark this builder
      // changed. user_ is set to null so that only one copy of the value remains.
      if (userBuilder_ == null) {
        userBuilder_ = new SingleFieldBuilderV3<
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
        final UnknownFieldSet unknownFields) {
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem)
  private static final LiveItem DEFAULT_INSTANCE;
  static {
    // LiveItem default: zeros, an empty data string and no user. It is the reference value for
    // getDefaultInstance and for the identity checks in toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new LiveItem();
  }

  public static LiveItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses through the private stream constructor without the initialization check, like
   * UserItem's parser.
   */
  private static final Parser<LiveItem>
      PARSER = new com.google.protobuf.AbstractParser<LiveItem>() {
    @Override
    public LiveItem parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new LiveItem(input, extensionRegistry);
    }
  };

  public static Parser<LiveItem> parser() {
    return PARSER;
  }

  @Override
  public Parser<LiveItem> getParserForType() {
    return PARSER;
  }

  @Override
  public LiveItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  public static final int ITEMS_FIELD_NUMBER = 1;
  /**
   * Never modified after construction. It is either the shared empty list or an unmodifiable list
   * from parsing or from a builder, which lets the getters return it directly without copying.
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
    // Throws IndexOutOfBoundsException for an index outside 0 through getItemsCount() - 1, as
    // List.get does.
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
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each item is written as its own length-delimited field 1, in list order, followed by the
    // unknown fields. Parsing this output back therefore gives the same order.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(1, items_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: one LiveItem whose only set field is code 150 costs 1 tag byte, 1 length byte and 3
    // bytes of content, 5 in total. An empty LiveItem costs 2 bytes.
    for (int i = 0; i < items_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, items_.get(i));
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
    // List equality depends on order, so a message with items [a, b] is not equal to one with [b,
    // a].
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
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Items are folded in only when the list is non-empty, so an empty message hashes only its
    // descriptor and unknown fields.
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
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static LiveModel parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static LiveModel parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static LiveModel parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveModel parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static LiveModel parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static LiveModel parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static LiveModel parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LiveModel prototype) {
    // The merge shares the prototype's immutable list and does not copy it until the builder's
    // first edit.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // For a non-default instance, mergeFrom shares this message's list with the new builder, and
    // ensureItemsIsMutable copies it before any change.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code eagle.xiaoxing.expert.entity.live.LiveModel}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder implements
      // @@protoc_insertion_point(builder_implements:eagle.xiaoxing.expert.entity.live.LiveModel)
      LiveModelOrBuilder {

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(
              LiveModel.class, LiveModel.Builder.class);
      return table;
    }

    // Construct using LiveModel.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the runtime flag is on, the repeated-field builder is created right away. Otherwise
      // it is created only when a method that needs per-item builders is called.
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getItemsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      if (itemsBuilder_ == null) {
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        itemsBuilder_.clear();
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Live.internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
    }

    @Override
    public LiveModel getDefaultInstanceForType() {
      return LiveModel.getDefaultInstance();
    }

    @Override
    public LiveModel build() {
      LiveModel result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public LiveModel buildPartial() {
      // The list is wrapped as unmodifiable and the ownership bit is cleared, which gives
      // copy-on-write. Example: build after adding [a]; adding b afterwards copies into a new
      // ArrayList, so the built message still holds [a].
      LiveModel result = new LiveModel(this);
      int bitField0_ = this.bitField0_;
      if (itemsBuilder_ == null) {
        if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
          items_ = java.util.Collections.unmodifiableList(items_);
          this.bitField0_ = (this.bitField0_ & ~0x00000001);
        }
        result.items_ = items_;
      } else {
        result.items_ = itemsBuilder_.build();
      }
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof LiveModel) {
        return mergeFrom((LiveModel)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Items are appended, not merged by index. When this builder's list is empty, it shares the
     * other message's immutable list and clears the ownership bit, so the first later edit copies
     * the list. Otherwise it copies the list and appends. Example: [a] merged with [b, c] gives
     * [a, b, c].
     */
    public Builder mergeFrom(LiveModel other) {
      if (other == LiveModel.getDefaultInstance()) return this;
      if (itemsBuilder_ == null) {
        if (!other.items_.isEmpty()) {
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
        // The same sharing shortcut applies when the field builder is empty. The builder is
        // disposed so the shared list is used directly, and it is recreated only when the runtime
        // flag is on.
        if (!other.items_.isEmpty()) {
          if (itemsBuilder_.isEmpty()) {
            itemsBuilder_.dispose();
            itemsBuilder_ = null;
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000001);
            itemsBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getItemsFieldBuilder() : null;
          } else {
            itemsBuilder_.addAllMessages(other.items_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      LiveModel parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (LiveModel) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 is set while items_ is a private ArrayList owned by this builder that can be changed
     * in place. When it is clear, items_ may be shared or immutable and must be copied before any
     * change.
     */
    private int bitField0_;

    private java.util.List<LiveModel.LiveItem> items_ =
      java.util.Collections.emptyList();
    /**
     * Copies the current items into a new ArrayList once. Later calls see the bit set and do
     * nothing. Example: a shared [a] becomes a private [a], and then add(b) touches only the copy.
     */
    private void ensureItemsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        items_ = new java.util.ArrayList<LiveModel.LiveItem>(items_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once this exists, it holds the items and any per-item builders, and items_ is set to null.
     * Every accessor checks it first.
     */
    private RepeatedFieldBuilderV3<
        LiveModel.LiveItem, LiveModel.LiveItem.Builder, LiveModel.LiveItemOrBuilder> itemsBuilder_;

    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<LiveModel.LiveItem> getItemsList() {
      // Returns a read-only view of the builder's list. Because the view wraps the same list, it
      // can reflect later in-place edits.
      if (itemsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(items_);
      } else {
        return itemsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public int getItemsCount() {
      if (itemsBuilder_ == null) {
        return items_.size();
      } else {
        return itemsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem getItems(int index) {
      if (itemsBuilder_ == null) {
        return items_.get(index);
      } else {
        return itemsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder setItems(
        int index, LiveModel.LiveItem value) {
      // The index must already exist, 0 through size - 1. A null value throws on the direct path
      // before the list is copied.
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.set(index, value);
        onChanged();
      } else {
        itemsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder setItems(
        int index, LiveModel.LiveItem.Builder builderForValue) {
      // Calls build on the given builder now; later edits to it do not reach the list.
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        items_.set(index, builderForValue.build());
        onChanged();
      } else {
        itemsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(LiveModel.LiveItem value) {
      // On the direct path, a null value throws before the list is copied, so a rejected add
      // leaves the builder untouched.
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        onChanged();
      } else {
        itemsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addItems(
        int index, LiveModel.LiveItem value) {
      // Allows indexes 0 through size. Items at or after the index shift one place to the right.
      if (itemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(index, value);
        onChanged();
      } else {
        itemsBuilder_.addMessage(index, value);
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
        itemsBuilder_.addMessage(builderForValue.build());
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
        itemsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder addAllItems(
        Iterable<? extends LiveModel.LiveItem> values) {
      // After making the list private, it adds the values through the protobuf addAll helper,
      // which checks each element for null while adding.
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, items_);
        onChanged();
      } else {
        itemsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder clearItems() {
      // Resets to the shared empty list and clears the ownership bit, so the next edit allocates a
      // new list.
      if (itemsBuilder_ == null) {
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        itemsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public Builder removeItems(int index) {
      // Copies first if the list is shared and then removes the item at the index; later items
      // shift left.
      if (itemsBuilder_ == null) {
        ensureItemsIsMutable();
        items_.remove(index);
        onChanged();
      } else {
        itemsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder getItemsBuilder(
        int index) {
      // Switches this builder to field-builder mode for the rest of its life. All later item
      // operations go through itemsBuilder_.
      return getItemsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItemOrBuilder getItemsOrBuilder(
        int index) {
      if (itemsBuilder_ == null) {
        return items_.get(index);  } else {
        return itemsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<? extends LiveModel.LiveItemOrBuilder>
         getItemsOrBuilderList() {
      if (itemsBuilder_ != null) {
        return itemsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(items_);
      }
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder addItemsBuilder() {
      // Appends a default LiveItem and returns its builder. Edits made through that builder show
      // up in the next build.
      return getItemsFieldBuilder().addBuilder(
          LiveModel.LiveItem.getDefaultInstance());
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public LiveModel.LiveItem.Builder addItemsBuilder(
        int index) {
      return getItemsFieldBuilder().addBuilder(
          index, LiveModel.LiveItem.getDefaultInstance());
    }
    /**
     * <code>repeated .eagle.xiaoxing.expert.entity.live.LiveModel.LiveItem items = 1;</code>
     */
    public java.util.List<LiveModel.LiveItem.Builder>
         getItemsBuilderList() {
      // Also switches to field-builder mode. The returned list holds one builder per item, in
      // order.
      return getItemsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        LiveModel.LiveItem, LiveModel.LiveItem.Builder, LiveModel.LiveItemOrBuilder>
        getItemsFieldBuilder() {
      // Passes the current list and the ownership bit, so the field builder knows whether it may
      // edit the list in place or must copy it first. items_ is then set to null, leaving one
      // owner.
      if (itemsBuilder_ == null) {
        itemsBuilder_ = new RepeatedFieldBuilderV3<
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
        final UnknownFieldSet unknownFields) {
      return (Builder) super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:eagle.xiaoxing.expert.entity.live.LiveModel)
  }

  // @@protoc_insertion_point(class_scope:eagle.xiaoxing.expert.entity.live.LiveModel)
  private static final LiveModel DEFAULT_INSTANCE;
  static {
    // LiveModel default: the shared empty list and no unknown fields. toBuilder and mergeFrom
    // compare against this object by reference.
    DEFAULT_INSTANCE = new LiveModel();
  }

  public static LiveModel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses through the private stream constructor. A partial result can reach callers only through
   * the exception's unfinished message.
   */
  private static final Parser<LiveModel>
      PARSER = new com.google.protobuf.AbstractParser<LiveModel>() {
    @Override
    public LiveModel parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new LiveModel(input, extensionRegistry);
    }
  };

  public static Parser<LiveModel> parser() {
    return PARSER;
  }

  @Override
  public Parser<LiveModel> getParserForType() {
    return PARSER;
  }

  @Override
  public LiveModel getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

  /**
   * Set exactly once in the static initializer below. Each message's and builder's getDescriptor
   * and internalGetFieldAccessorTable read them.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback and not directly in the
   * initializer.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the file's messages, passed to the protobuf runtime as-is. The
    // field numbers and names it carries must agree with the tags and accessor names used
    // throughout this class.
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
    // The callback stores the built FileDescriptor in descriptor. Returning null tells the runtime
    // that no extension registry is needed.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor with an empty dependency array, since these messages reference
    // only each other.
    com.google.protobuf.Descriptors.FileDescriptor .internalBuildGeneratedFileFrom(descriptorData,
      new com.google.protobuf.Descriptors.FileDescriptor[] {
      }, assigner);
    // Descriptors are looked up by position: LiveModel is message 0 of the file, UserItem is its
    // nested type 0 and LiveItem its nested type 1. Reordering the description would bind the
    // wrong descriptors.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name in these tables is matched by reflection to the accessors of the same name, such
    // as getItemsList and getItemsCount. Renaming an accessor requires changing these strings too.
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor,
        new java.lang.String[] { "Items", });
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor =
      internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor.getNestedTypes().get(0);
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_UserItem_descriptor,
        new java.lang.String[] { "Id", "Name", "Avatar", });
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor =
      internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_descriptor.getNestedTypes().get(1);
    internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_eagle_xiaoxing_expert_entity_live_LiveModel_LiveItem_descriptor,
        new java.lang.String[] { "Code", "Timestamp", "Data", "User", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
