/*
 * A resource with a public, mutable label that getLabel returns unchanged.
 */
package app.model;

import base.CustomizationCallback;

public final class LabeledResource extends CustomizationCallback implements Resource, LabeledResourceSource {

   public String label;

   @Override
   public final String getLabel() {
      return this.label;
   }
}
