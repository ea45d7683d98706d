// Stand-in for com.algolia.config.Logger (in no served Algolia artifact): a sink for the HTTP client's log lines.
package com.algolia.config;

public interface Logger {
    void log(String message);
}
