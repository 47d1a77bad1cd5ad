import java.io.BufferedWriter;

/**
 * Runs one spinner thread for a single output stream; only slot 0 of each array is used.
 */
class ProgressMeter {

    ProgressMeterProcess[] WaitPrompts=new ProgressMeterProcess[1];
    Thread[] wthreads=new Thread[1];

    BufferedWriter output;
    int executionMode;

    ProgressMeter(){
        WaitPrompts[0] = new ProgressMeterProcess(0);
    } // end of constructor

    public void setProperties(BufferedWriter output,int executionMode){
        this.output=output;
        this.executionMode=executionMode;
    } // end of setProperties method

    /**
     * setProperties must be called first, because execMode needs the Tgout created by
     * setOutputStream.
     */
    public void Start(){

        WaitPrompts[0].setOutputStream(output);
        WaitPrompts[0].initialize();
        WaitPrompts[0].execMode(executionMode);
        wthreads[0]= new Thread(WaitPrompts[0]);
        wthreads[0].start();

    } // end of Start method

    /**
     * Blocks until the spinner thread has left its loop.
     */
    public void Stop(){
        WaitPrompts[0].terminate();
    } // end of Stop method

} // end of ProgressMeter Class
