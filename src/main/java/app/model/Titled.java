/*
 * Adds a title to a resource, exposed through a getter.
 */
package app.model;

public interface Titled extends Resource {
   String getTitle();
}
