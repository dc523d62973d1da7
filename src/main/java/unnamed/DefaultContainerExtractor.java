/*
 * A ContainerExtractor implementation with no members of its own.
 */
package unnamed;

public final class DefaultContainerExtractor implements ContainerExtractor {
}
