/*
 * Holds two values in final fields. equals requires the same runtime class and compares both slots
 * with null-safe equals. hashCode combines them as 31*(31+h(first))+h(second), with null hashing
 * to 0.
 */
package com.quavitro.onstarandroidsdk;

/**
 *  Holds a pair of objects.
 */
public final class Pair <A, B> {
  public final A first;
  public final B second;

  public Pair(A a, B b) {
    first = a;
    second = b;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Pair other = (Pair) obj;
    if (first == null) {
      if (other.first != null)
        return false;
    } else if (!first.equals(other.first))
      return false;
    if (second == null) {
      if (other.second != null)
        return false;
    } else if (!second.equals(other.second))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((first == null) ? 0 : first.hashCode());
    // Example: with both slots null the result is 31*(31+0)+0 = 961.
    result = prime * result + ((second == null) ? 0 : second.hashCode());
    return result;
  }
}
