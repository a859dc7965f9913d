package server;

public interface Resolver {
    /**
     * resolve needs a shortUrl, while getResolver takes no argument.
     */
    y8.q_2 resolve(String shortUrl);

    y8.b_2 getResolver();
}
