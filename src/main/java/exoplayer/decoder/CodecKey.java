/*
 * Immutable key made of a non-empty tag, two formats, a width and a height, compared field by
 * field so that equal keys hash alike.
 */
package exoplayer.decoder;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;

public final class CodecKey {

  public final String tag;
  public final Format first;
  public final Format second;
  public final int width;
  public final int height;

  public CodecKey(String tag, Format first, Format second, int width, int height) {
    // At least one of width and height must be 0; when both are nonzero the assertion fails.
    Assertions.checkArgument(width == 0 || height == 0);
    if (TextUtils.isEmpty(tag)) {
      throw new IllegalArgumentException();
    }
    this.tag = tag;
    // Calling getClass() on a null format throws a NullPointerException, so null formats are
    // rejected.
    first.getClass();
    this.first = first;
    second.getClass();
    this.second = second;
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    CodecKey otherKey = (CodecKey) other;
    return width == otherKey.width
        && height == otherKey.height
        && tag.equals(otherKey.tag)
        && first.equals(otherKey.first)
        && second.equals(otherKey.second);
  }

  @Override
  public final int hashCode() {
    // The hash starts at 17 and folds in each field with a factor of 31; width 0 and height 0 give
    // 31*527 = 16337 before the tag and the formats are mixed in.
    int result = (31 * ((31 * 17) + width)) + height;
    result = (31 * result) + tag.hashCode();
    result = (31 * result) + first.hashCode();
    return (31 * result) + second.hashCode();
  }
}
