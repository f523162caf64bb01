/*
 * Holds the server's settings and counters in static fields, and reads and writes its tables as
 * serialized Java objects in files relative to the working directory. The client and employee
 * tables each keep a .tbl file and a .bkp copy. Saving writes the main file and then the backup,
 * and a failed read of the main file falls back to the backup, which is then written back through
 * the save method. Most setters change both the static field and the matching property on
 * aServerData, so setServerData or readServerData must have set aServerData before those setters
 * run. Every synchronized method here is static and locks the Util class, so file access, clean
 * and the thread-count updates run one at a time.
 */
package gardeto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.util.Date;
import java.util.GregorianCalendar;

import gardeto.server.ServerData;
import gardeto.server.eng.ClientTable;
import gardeto.server.eng.EmployeeTable;
import gardeto.server.eng.TimeSheetTable;

/**
 * Server utility static class.
 */

public class Util {



    /**
     * server port number
     */
    protected static int portNum = 0;

    /**
     * Mirrored into aServerData through setMailServer by setMailServerAddress.
     */
    protected static String mailServerAddress = null;


    protected static boolean sendConfirmEamil = false;

    /**
     * Current server settings object. It is assigned by readServerData, saveServerData and
     * setServerData, and updated in place by most setters.
     */
    protected static ServerData aServerData;

    protected static InetAddress aInetAddress = null;

    protected static long lastID = 0;

    /**
     * Adjusted by addSocketThreadNum and subtractSocketThreadNum under the class lock;
     * setSocketThreadNum replaces it without taking that lock.
     */
    protected static int socketThreadNum = 0;

    protected static String employAppURL= "";
    protected static String managerAppURL = "";

    protected static String adminEmailAddress = null;

    protected static GregorianCalendar nextCleanUpDate = null;

    /**
     * number of days after submission date to delete time records
     */
    protected static int dayNumDelete = 0;

    public synchronized static void addSocketThreadNum() {
        ++socketThreadNum;
    }

    /**
     * Doubles every single quote in the string.
     */
    public synchronized static String clean(String aString) {
        // Builds a copy that emits each single quote twice, so O'Neil becomes O''Neil. A string
        // with no quotes comes back with the same content. A null argument throws
        // NullPointerException at length().
        StringBuffer newString = new StringBuffer();
        for (int i = 0; i < aString.length(); i++) {
            char ch = aString.charAt(i);

            if (ch == '\'') {
                newString.append('\'');
            }

            newString.append(ch);
        }
        return newString.toString();
    }

    public static String getAdminEmailAddress() {
        return adminEmailAddress;
    }

    public static int getDayNumDelete() {
        return dayNumDelete;
    }

    public static boolean getDeleteRecords() {
        return deleteRecords;
    }

    public static String getEmployAppURL() {
        return employAppURL;
    }

    public static int getEmployeeDayNumReminder() {
        return employeeDayNumReminder;
    }

    public static InetAddress getInetAddress() {
        return aInetAddress;
    }

    public static String getMailServerAddress() {
        return mailServerAddress;
    }

    public static String getManagerAppURL() {
        return managerAppURL;
    }

    public static int getManagerDayNumReminder() {
        return managerDayNumReminder;
    }

    public static GregorianCalendar getNextCleanUpDate() {
        return nextCleanUpDate;
    }

    public static boolean getPermissin() {
        return permissin;
    }

    public static int getPortNum() {
        return portNum;
    }

    public static boolean getSendConfirmEamil() {
        return sendConfirmEamil;
    }

    public static ServerData getServerData() {
        return aServerData;
    }

    public static int getSocketThreadNum() {
        return socketThreadNum;
    }

    /**
     * A missing or unreadable clienttable.tbl falls through to the backup. A class that cannot be
     * found in the stream returns null without trying the backup.
     */
    public synchronized static ClientTable
        readClientTable() {
        FileInputStream fileIn = null;
        ObjectInputStream ois = null;
        ClientTable aClientTable = null;
        try {
            fileIn = new FileInputStream("clienttable.tbl");
            ois = new ObjectInputStream(fileIn);
            aClientTable = (ClientTable) ois.readObject();
            ois.close();
            fileIn.close();
        }
        catch (IOException e) {
            return readClientTableBackUp();
        }
        catch (ClassNotFoundException e) {
            System.out.println("Please provide the server data");
            return null;
        }
        return aClientTable;
    }

    /**
     * Read the backup table
     * @return ClientTable
     */
    public synchronized static ClientTable
        readClientTableBackUp() {
        FileInputStream fileIn = null;
        ObjectInputStream ois = null;
        ClientTable aClientTable = null;
        try {
            fileIn = new FileInputStream("clienttable.bkp");
            ois = new ObjectInputStream(fileIn);
            aClientTable = (ClientTable) ois.readObject();
            ois.close();
            fileIn.close();
        }
        catch (IOException e) {
            return null;
        }
        catch (ClassNotFoundException e) {
            System.out.println("Please provide the server data");
            return null;
        }
        // Writes the table just read back through saveClientTable, which rewrites clienttable.tbl
        // and then clienttable.bkp. Java monitors are reentrant, so this nested synchronized call
        // does not block. Any failure before this point returns null.
        saveClientTable(aClientTable);
        return aClientTable;
    }

    /**
     * Unlike readClientTable, both an I/O failure and an unknown class fall back to
     * employeetable.bkp; for the unknown class the stack trace is printed first.
     */
    public synchronized static EmployeeTable readEmployeeTable() {

        FileInputStream fileIn = null;
        ObjectInputStream ois = null;
        EmployeeTable employeeTable = null;
        try {
            fileIn = new FileInputStream("employeetable.tbl");
            ois = new ObjectInputStream(fileIn);
            employeeTable = (EmployeeTable) ois.readObject();
            ois.close();
            fileIn.close();
        }
        catch (IOException e) {
            return readEmployeeTableBackUp();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            System.out.println("Please provide the server data");
            return readEmployeeTableBackUp();
        }
      return employeeTable;
    }

    public synchronized static EmployeeTable readEmployeeTableBackUp(){
      FileInputStream fileIn = null;
            ObjectInputStream ois = null;
            EmployeeTable aEmployeeTable = null;
            try {
                fileIn = new FileInputStream("employeetable.bkp");
                ois = new ObjectInputStream(fileIn);
                aEmployeeTable = (EmployeeTable) ois.readObject();
                ois.close();
                fileIn.close();
            }
            catch (IOException e) {
                return null;
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
                System.out.println("Please provide the server data");
                return null;
            }
            // Restores employeetable.tbl from the backup just read, and saveEmployeeTable then
            // rewrites the backup as well.
            saveEmployeeTable(aEmployeeTable);
            return aEmployeeTable;
    }

    /**
     * Assigns the static aServerData before returning it, so later setters act on the object read
     * here. A failure returns null.
     */
    public synchronized static ServerData readServerData() {
        FileInputStream fileIn = null;
        ObjectInputStream ois = null;
        try {
            fileIn = new FileInputStream("gardeto.data");
            ois = new ObjectInputStream(fileIn);
            aServerData = (ServerData) ois.readObject();
            ois.close();
            fileIn.close();
        }
        catch (IOException e) {
            return null;
        }
        catch (ClassNotFoundException e) {
            System.out.println("Please provide the server data");
            return null;
        }
        return aServerData;
    }

    /**
     * Has no backup file, so any failure returns null.
     */
    public synchronized static TimeSheetTable
        readTimeSheetTable() {
        FileInputStream fileIn = null;
        ObjectInputStream ois = null;
        TimeSheetTable aTimeSheetTable = null;

        try {
            fileIn = new FileInputStream("timetheettable.tbl");
            ois = new ObjectInputStream(fileIn);
            aTimeSheetTable = (TimeSheetTable) ois.readObject();
            ois.close();
            fileIn.close();
        }
        catch (IOException e) {
            return null;
        }
        catch (ClassNotFoundException e) {
            System.out.println("Please provide the server data");
            return null;
        }
        return aTimeSheetTable;
    }

    /**
     * If writing the main file throws, the backup write is skipped and clienttable.bkp keeps its
     * previous content.
     */
    public final static synchronized void saveClientTable(ClientTable
        aClientTable) {
        try {
            FileOutputStream fout = new FileOutputStream("clienttable.tbl");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(aClientTable);
            oos.flush();
            oos.close();
            saveClientTableBackUP(aClientTable);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final static synchronized void saveClientTableBackUP(ClientTable
        aClientTable) {
        try {
            FileOutputStream fout = new FileOutputStream("clienttable.bkp");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(aClientTable);
            oos.flush();
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final static synchronized void saveEmployeeTable(EmployeeTable
        aEmployeeTable) {
        try {
            FileOutputStream fout = new FileOutputStream("employeetable.tbl");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(aEmployeeTable);
            oos.flush();
            oos.close();
            saveEmployeeTableBackUP(aEmployeeTable);
        }
        catch (IOException e) {
            // Unlike saveClientTable, the backup is still attempted when the main write fails.
            saveEmployeeTableBackUP(aEmployeeTable);
            e.printStackTrace();
        }
    }

    public final static synchronized void saveEmployeeTableBackUP(EmployeeTable
        aEmployeeTable) {
        try {
            FileOutputStream fout = new FileOutputStream("employeetable.bkp");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(aEmployeeTable);
            oos.flush();
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final static synchronized void
        saveServerData(ServerData aServerData) {
            // The argument becomes the shared aServerData first, so it is held in memory even if
            // the write below fails.
            Util.aServerData = aServerData;
        File oldServerData = new File("gardeto.data");
        // The existing gardeto.data is deleted before a new one is written. File.delete returns
        // false without throwing when the file is absent.
        oldServerData.delete();
        try {
            FileOutputStream fout = new FileOutputStream("gardeto.data");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(Util.aServerData);
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a single file with no backup copy, matching readTimeSheetTable.
     */
    public final static synchronized void saveTimeSheetTable(TimeSheetTable
        aTimeSheetTable) {
        try {
            FileOutputStream fout = new FileOutputStream("timetheettable.tbl");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(aTimeSheetTable);
            oos.flush();
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setAdminEmailAddress(String adminEmailAddress) {
        Util.adminEmailAddress = adminEmailAddress;
      // The static field has already changed when this line runs, so a null aServerData throws
      // NullPointerException after the field is updated. The same order holds in the other
      // forwarding setters.
      aServerData.setAdminEmailAddress(adminEmailAddress);
    }

    public static void setDayNumDelete(int dayNumDelete) {
      Util.dayNumDelete = dayNumDelete;
        aServerData.setDayNumDelete(dayNumDelete);
    }

    public static void setDeleteRecords(boolean deleteRecords) {
        // Only the static flag changes and aServerData is not touched, as with setPermissin,
        // setNextCleanUpDate, setSendConfirmEamil and setSocketThreadNum.
        Util.deleteRecords = deleteRecords;
    }

    public static void setEmployAppURL(String employAppURL) {
        Util.employAppURL = employAppURL;
        aServerData.setEmployAppURL(employAppURL);
    }

    public static void setEmployeeDayNumReminder(int employeeDayNumReminder) {
      Util.employeeDayNumReminder = employeeDayNumReminder;
      aServerData.setEmployeeDayNumReminder(employeeDayNumReminder);
    }

    public static void setInetAddress(InetAddress inetAddress) {
        Util.aInetAddress = inetAddress;
        aServerData.setInetAddress(inetAddress);
    }

    public static void setMailServerAddress(String mailServerAddress) {
        Util.mailServerAddress = mailServerAddress;
        aServerData.setMailServer(mailServerAddress);
    }

    public static void setManagerAppURL(String managerAppURL) {
        Util.managerAppURL = managerAppURL;
      aServerData.setManagerAppURL(managerAppURL);
    }

    public static void setManagerDayNumReminder(int managerDayNumReminder) {
      Util.managerDayNumReminder = managerDayNumReminder;
      aServerData.setManagerDayNumReminder(managerDayNumReminder);
    }

    public static void setNextCleanUpDate(GregorianCalendar nextCleanUpDate) {
        Util.nextCleanUpDate = nextCleanUpDate;
    }

    public static void setPermissin(boolean permissin) {
        Util.permissin = permissin;
    }

    public static void setPortNum(int portNum) {
        Util.portNum = portNum;
      aServerData.setPortNum(portNum);
    }

    public static void setSendConfirmEamil(boolean sendConfirmEamil) {
      Util.sendConfirmEamil = sendConfirmEamil;
    }

    public static void setServerData(ServerData aServerData) {
      Util.aServerData = aServerData;
      // Stores the object and writes it to gardeto.data at once; saveServerData assigns the same
      // static field again.
      saveServerData(aServerData);
    }

    public static void setSocketThreadNum(int socketThreadNum) {
        Util.socketThreadNum = socketThreadNum;
    }

    public synchronized static void subtractSocketThreadNum() {
        --socketThreadNum;
    }

    /**
     * Appends by seeking to the current length of log.txt, which the rw mode creates if it is
     * absent. Each record is the Date.toString() text, a newline, the entry, a newline and a line
     * holding one space, so entry "start" adds three lines. writeBytes keeps only the low byte of
     * each char. Errors are printed rather than thrown.
     */
    public final static synchronized void writeLogFile(String entry) {
        long position = 0;
        Date date = new Date();
        String theDate = date.toString();
        theDate += "\n";
        entry += "\n";
        entry += " \n";
        theDate += entry;
        try {
            RandomAccessFile raf = new RandomAccessFile("log.txt", "rw");
            position = raf.length();
            raf.seek(position);
            raf.writeBytes(theDate);
            raf.close();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
    }

    public Util() {

    }

    /**
     * number of days after submission date to send reminders to
     * manager to sign time sheets.
     */
    protected static int managerDayNumReminder = 0;

    /**
     * number of days after submission date to send reminders to
     * employee to sign time sheets.
     */
    protected static int employeeDayNumReminder = 0;

    /**
     * Starts true, as does deleteRecords below; neither flag is copied into aServerData by its
     * setter.
     */
    protected static boolean permissin = true;

    /**
     * true if time records are deleted after dayNumDelete days.
     */
    protected static boolean deleteRecords = true;

}
