package unnamed;

/** Metadata of an ad, carried beside its JSON in JsonWithMetadata. */
public class AdMetadata {
}
