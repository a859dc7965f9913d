/*
 * Lists the regular files directly inside one directory, returns their absolute paths in a
 * FileListResponse and logs the count. Subdirectories are skipped and never searched.
 */
package app.tasks;

import p8.LocalRequest;
import logging.Logger;

import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;

import java.io.File;
import java.util.ArrayList;

public class FileScanTask extends LocalRequest {
    private String directoryPath;

    public FileScanTask( String directoryPath ) {
        super( Endpoints.SCAN_FILES );
        this.directoryPath = directoryPath;
    }

    @Override
    public Response execute() {
        ArrayList<String> files = new ArrayList<>();
        File directory = ( Integer.parseInt("0") != 0) ? null :new File( directoryPath );
        // A missing path or a path to a plain file gives an empty list rather than an error.
        if ( directory.isDirectory() ) {
            File[] list = directory.listFiles();
            // listFiles returns null on an I/O error, and that case also gives an empty list.
            if ( list != null ) {
                for ( File file : list ) {
                    if ( file.isFile() ) {
                        files.add( file.getAbsolutePath() );
                    }
                }
            }
        }
        Logger logger =  this.logger;
        StringBuilder sbuilder =  (Integer.parseInt("0") != 0) ? null: new StringBuilder();
        // For three files the message reads "3 files found in: " followed by the path as given.
        logger.log( sbuilder.append( files.size() )
                .append( " files found in: " )
                .append( directoryPath ).toString() );
        // The status is always 0, even when no files were found.
        return new FileListResponse( 0, this, files );
    }

    public static class FileListResponse extends Response {
        /**
         * A raw ArrayList, though execute puts only String paths into it.
         */
        private ArrayList files;

        public FileListResponse( int statusCode, Request request, ArrayList<String> files ) {
            super( statusCode, request );
            this.files = files;
        }

        public ArrayList getFiles() {
            return files;
        }
    }

}
