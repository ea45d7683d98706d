/*
 * Concatenates five strings in order; a null first argument throws NullPointerException, and later
 * nulls are appended as "null".
 */
package co.dorrotro.api;

public final class StringJoiner {
   public static String concatenate(String first, String second, String third, String fourth, String fifth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
   }
}
