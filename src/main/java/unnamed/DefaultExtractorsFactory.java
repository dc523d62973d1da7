package unnamed;

/**
 * A {@link ContainerExtractorFactory} that provides an array of extractors.
 */
public final class DefaultExtractorsFactory implements ContainerExtractorFactory {

  @Override
  public ContainerExtractor[] createExtractors() {
    return new ContainerExtractor[] {
      new DefaultContainerExtractor()
    };
  }

}
