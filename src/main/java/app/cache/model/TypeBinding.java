package app.cache.model;

import app.codec.Decoder;

/**
 * Associates a model class and a resource class with the decoder for them.
 */
public final class TypeBinding  {
    public final Class modelClass;
    public final Class resourceClass;
    public final Decoder decoder;


    /**
     * The parameter named loader is stored as decoder; nothing checks the classes or the decoder
     * for null.
     */
    public TypeBinding(Class modelClass, Class resourceClass, Decoder loader) {
        this.modelClass = modelClass;
        this.resourceClass = resourceClass;
        this.decoder = loader;
    }

}
