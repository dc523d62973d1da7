package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Initialization data for one or more DRM schemes.
 */
public final class DrmInitData implements Parcelable, Comparator<DrmInitData.SchemeData> {

  /**
   * Initialization data specific to a single DRM scheme.
   */
  public static final class SchemeData implements Parcelable {

    /**
     * The scheme type UUID.
     */
    public final UUID uuid;
    /**
     * The mime type of {@link #data}.
     */
    public final String mimeType;
    /**
     * The initialization data.
     */
    public final byte[] data;
    /**
     * Whether secure decryption is required.
     */
    public final boolean requiresSecureDecryption;

    public int cachedHashCode;

    /**
     * @param uuid The {@link UUID} of the DRM scheme.
     * @param mimeType The mime type of the initialization data.
     * @param data The initialization data.
     */
    public SchemeData(UUID uuid, String mimeType, byte[] data) {
      this(uuid, mimeType, data, false);
    }

    /**
     * @param uuid The {@link UUID} of the DRM scheme.
     * @param mimeType The mime type of the initialization data.
     * @param data The initialization data.
     * @param requiresSecureDecryption Whether secure decryption is required.
     */
    public SchemeData(UUID uuid, String mimeType, byte[] data, boolean requiresSecureDecryption) {
      Checks.checkNotNull(uuid);
      this.uuid = uuid;
      Checks.checkNotNull(mimeType);
      this.mimeType = mimeType;
      Checks.checkNotNull(data);
      this.data = data;
      this.requiresSecureDecryption = requiresSecureDecryption;
    }

    public SchemeData(Parcel in) {
      uuid = new UUID(in.readLong(), in.readLong());
      mimeType = in.readString();
      data = in.createByteArray();
      requiresSecureDecryption = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof SchemeData)) {
        return false;
      }
      if (obj == this) {
        return true;
      }

      SchemeData other = (SchemeData) obj;
      return mimeType.equals(other.mimeType) && MediaUtil.areEqual(uuid, other.uuid)
          && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
      if (cachedHashCode == 0) {
        int result = uuid.hashCode();
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        cachedHashCode = result;
      }
      return cachedHashCode;
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(uuid.getMostSignificantBits());
      dest.writeLong(uuid.getLeastSignificantBits());
      dest.writeString(mimeType);
      dest.writeByteArray(data);
      dest.writeByte((byte) (requiresSecureDecryption ? 1 : 0));
    }

    public static final Creator<SchemeData> CREATOR = new SchemeDataCreator();

  }

  /**
   * The number of scheme-specific elements.
   */
  public final int schemeDataCount;

  public final SchemeData[] schemeDataArray;
  public int cachedHashCode;

  /**
   * @param schemeDatas Scheme initialization data for possibly multiple DRM schemes.
   */
  public DrmInitData(List<SchemeData> schemeDatas) {
    this(false, schemeDatas.toArray(new SchemeData[schemeDatas.size()]));
  }

  /**
   * @param schemeDatas Scheme initialization data for possibly multiple DRM schemes.
   */
  public DrmInitData(SchemeData... schemeDatas) {
    this(true, schemeDatas);
  }

  public DrmInitData(boolean cloneSchemeDatas, SchemeData... schemeDatas) {
    if (cloneSchemeDatas) {
      schemeDatas = schemeDatas.clone();
    }
    // Sorting puts universal scheme data (i.e. data that applies to all schemes) last. It also
    // gives the equals and hashCode methods a stable order.
    Arrays.sort(schemeDatas, this);
    for (int i = 1; i < schemeDatas.length; i++) {
      if (schemeDatas[i-1].uuid.equals(schemeDatas[i].uuid)) {
        throw new IllegalArgumentException("Duplicate data for uuid: " + schemeDatas[i].uuid);
      }
    }
    this.schemeDataArray = schemeDatas;
    this.schemeDataCount = schemeDatas.length;
  }

  public DrmInitData(Parcel in) {
    schemeDataArray = in.createTypedArray(SchemeData.CREATOR);
    schemeDataCount = schemeDataArray.length;
  }

  /**
   * Retrieves the {@link SchemeData} at a given index.
   *
   * @param index The index of the {@link SchemeData} to retrieve.
   * @return The {@link SchemeData} at the index.
   */
  public SchemeData getSchemeData(int index) {
    return schemeDataArray[index];
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(schemeDataArray, 0);
  }

  public static final Parcelable.Creator<DrmInitData> CREATOR = new DrmInitDataCreator();

  // Comparator implementation.

  @Override
  public int compare(SchemeData first, SchemeData second) {
    if (MediaConstants.UNIVERSAL_UUID.equals(first.uuid)) {
      return MediaConstants.UNIVERSAL_UUID.equals(second.uuid) ? 0 : 1;
    }
    return MediaConstants.UNIVERSAL_UUID.equals(second.uuid) ? -1
        : first.uuid.compareTo(second.uuid);
  }

  // Object overrides.

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    DrmInitData other = (DrmInitData) obj;
    return Arrays.equals(schemeDataArray, other.schemeDataArray);
  }

  @Override
  public int hashCode() {
    if (cachedHashCode == 0) {
      cachedHashCode = Arrays.hashCode(schemeDataArray);
    }
    return cachedHashCode;
  }

}
