/*
 * Immutable value made of a name, two double bounds, a percent and a count, compared and hashed
 * over all five fields.
 */
package stats;

import java.util.Arrays;

import util.ObjectSupport;

public final class Bucket {
  public final String name;
  public final double minBound;
  
  public final double maxBound;
  
  public final double percent;
  
  public final int count;
  
  @Override
  public final int hashCode() {
    // The field order differs from equals and toString, which only changes the resulting number,
    // not which objects hash alike.
    return Arrays.hashCode(new Object[] { this.name, this.maxBound, this.minBound, this.percent, this.count });
  }
  
  @Override
  public final String toString() {
    // FieldList receives the fields in declaration order to build the text.
    ObjectSupport.FieldList fields = new ObjectSupport.FieldList(this);
    fields.add("name", this.name);
    fields.add("minBound", this.minBound);
    fields.add("maxBound", this.maxBound);
    fields.add("percent", this.percent);
    fields.add("count", this.count);
    return fields.toString();
  }
  
  public Bucket(String name, double minBound, double maxBound, double percent, int count) {
    this.name = name;
    this.minBound = minBound;
    this.maxBound = maxBound;
    this.percent = percent;
    this.count = count;
  }
  
  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Bucket))
      return false; 
    Bucket other = (Bucket) o;
    // The bounds are compared with ==, while percent uses Double.compare, which, unlike ==, treats
    // two NaN percents as equal.
    return ObjectSupport.equal(this.name, other.name) && this.maxBound == other.maxBound
        && this.minBound == other.minBound && this.count == other.count
        && Double.compare(this.percent, other.percent) == 0;
  }
}
