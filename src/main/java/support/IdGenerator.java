package support;

/** The key that tells one Play services API's client from another's; kind names the API. */
public final class IdGenerator {
    public final int kind;

    public IdGenerator(int kind) {
        this.kind = kind;
    }
}
