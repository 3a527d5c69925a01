package client;

/** Builds the client of a Play services API; kind tells which API it builds for. */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
