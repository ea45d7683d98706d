/*
 * Describes a resource that lists its names, checks and resolves a name, and returns raw bytes.
 */
package app.model;

import java.util.Iterator;

public interface Resource {
   Iterator<String> listNames();
   boolean exists(String name);
   String resolve(String name);
   byte[] getContent();
}
