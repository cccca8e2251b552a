// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

/**
 * One HTTP action, registered in MaServer.endpoints under "controller/action" (the request's _c/_a).
 * The returned object (a Map or a plain object, serialized by Gson to a JSON object, never a list: the app
 * parses "data" into its bean) becomes the reply's "data"; null omits it.
 * Throw ApiError for a reply with a non-zero result. Calls run one at a time (locked on the server).
 */
public interface Endpoint {
    Object handle(Req req) throws Exception;
}
