/*
 * Subclass of AbstractPartial that adds only a fixed serialVersionUID for serialization.
 */
package app.time.base;

public abstract class AbstractLocalPartial extends AbstractPartial {
    private static final long serialVersionUID = 276453175381783L;
}
