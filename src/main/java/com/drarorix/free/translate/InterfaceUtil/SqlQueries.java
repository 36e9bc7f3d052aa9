/*
 * Contract for a provider of raw SQL strings, with one method per kind of table query.
 */
package com.drarorix.free.translate.InterfaceUtil;

public interface SqlQueries {
    String retrieving();
    String insert();
    String delete();
    String update();
    String deleteSpecificDownload();
    String retrieveSpecificTags();
    String retrieveSpecificType();
}
