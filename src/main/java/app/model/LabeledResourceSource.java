/*
 * Adds a readable label to a resource, exposed through a getter.
 */
package app.model;

public interface LabeledResourceSource extends Resource {
   String getLabel();
}
