/*
 * Supplies an array of ContainerExtractor instances through createExtractors.
 */
package unnamed;

public interface ContainerExtractorFactory {
    ContainerExtractor[] createExtractors();
}
