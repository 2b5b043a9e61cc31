package es.quadaren.vaughanradio.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Various file utility methods.
 */
public class FileUtils {
    /**
     * Recursively deletes a directory.
     *
     * @param file The directory to be deleted.
     * @throws IOException If there was any problem deleting the file.
     */
    public static void deleteDirectory(final File file) throws IOException {
        // A missing directory counts as already deleted here. delete() instead throws for a
        // missing path.
        if (!file.exists()) {
            return;
        }

        // The contents go first because File.delete() fails on a directory that is not empty.
        removeDirectoryFiles(file);

        if (!file.delete()) {
            throw new IOException("Directory " + file + " could not be deleted");
        }
    }

    /**
     * Deletes a given file.
     *
     * @param file File to be deleted.
     * @throws IOException If there was a problem deleting the file.
     */
    public static void delete(final File file) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file + " does not exist");
        }

        // Directories recurse through deleteDirectory and removeDirectoryFiles until every level
        // is empty.
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            if (!file.delete()) {
                throw new IOException("File " + file + " could not be deleted");
            }
        }
    }

    /**
     * Removes all files that are under a given directory. Subdirectories are deleted recursively.
     *
     * @param directory The directory whose files will be removed.
     * @throws IOException If there was a problem removing any of the directories files.
     */
    public static void removeDirectoryFiles(final File directory) throws IOException {
        // Deletion continues past failures. Only the last exception is rethrown, so earlier ones
        // are dropped.
        IOException exception = null;

        for (File fileDir : getFilesInDirectory(directory)) {
            try {
                delete(fileDir);
            } catch (IOException ioe) {
                exception = ioe;
            }
        }

        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Returns all the files that are under a given directory.
     *
     * @param directory The directory whose files are to be listed.
     * @return An array of files belonging to {@code directory}.
     * @throws IOException If {@code directory} could not be read.
     */
    private static File[] getFilesInDirectory(final File directory) throws IOException {
        // A missing path or a plain file is reported as an unchecked IllegalArgumentException, not
        // an IOException.
        if (!directory.exists()) {
            throw new IllegalArgumentException(directory + " does not exist");
        }

        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }

        File[] files = directory.listFiles();
        // listFiles() returns null when the directory cannot be read.
        if (files == null) {
            throw new IOException("Failed getting files in directory " + directory);
        }

        return files;
    }
}
