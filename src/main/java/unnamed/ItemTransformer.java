package unnamed;

public interface ItemTransformer {
    TransformResult createHolder(TransformInput input);
}
