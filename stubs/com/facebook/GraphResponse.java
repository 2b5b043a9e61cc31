// Stand-in for the Facebook SDK's com.facebook.GraphResponse: handed to the callback of the
// stand-in Graph "me" request with its answer.
package com.facebook;

/**
 * Encapsulates the response of a Graph request.
 */
public class GraphResponse {

    GraphResponse() { }
}
