/*
 * A resource whose title is its pattern, which is "*" unless reassigned.
 */
package app.model;

import base.CustomizationCallback;

public final class WildcardResource extends CustomizationCallback implements Resource, Titled {

   public String pattern = "*";

   @Override
   public final String getTitle() {
      return this.pattern;
   }
}
