package pl.fenvitix.safemob.models.network;

/**
 * Answer to updateApp. The caller only waits for it; its content is not read.
 */
public class AppResponse {
}
