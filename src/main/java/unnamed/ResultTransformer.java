package unnamed;

public final class ResultTransformer implements ItemTransformer {

    public final TransformResult transformResult;

    public ResultTransformer(TransformResult transformResult) {
        this.transformResult = transformResult;
    }

    @Override
    public final TransformResult transform(TransformInput transformInput) {
        AdLogger.INSTANCE.logTransform(this.transformResult, transformInput);
        return this.transformResult;
    }
}
