/*
 * An immutable text record of a required title and an optional subtitle and description. Equality
 * and hashing cover all three fields, so two records with the same texts are interchangeable as
 * map keys.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ContentInfo {
  @NonNull public final String title;
  @Nullable public final String subtitle;
  @Nullable public final String description;

  public ContentInfo(@NonNull String title, @Nullable String subtitle, @Nullable String description) {
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact-class check keeps equality symmetric, because no subclass instance ever matches.
    if (o == null || getClass() != o.getClass()) return false;

    ContentInfo that = (ContentInfo) o;

    return MediaUtil.areEqual(title, that.title)
            && MediaUtil.areEqual(subtitle, that.subtitle)
            && MediaUtil.areEqual(description, that.description);
  }

  @Override
  public int hashCode() {
    // Each null field adds 0, and each step multiplies by 31 before adding; with all three fields
    // null the result is 0, and with only the title set it is 31*31*title.hashCode().
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }
}
