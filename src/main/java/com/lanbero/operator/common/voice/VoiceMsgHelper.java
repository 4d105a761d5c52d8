/*
 * Records 8 kHz mono 16-bit PCM from the microphone into a file, Speex-encodes it, and plays Speex
 * files back by decoding them to PCM and adding a WAV header for MediaPlayer. startRecord starts
 * the shared AudioRecord and hands it to a background RecordThread, which writes samples until
 * cancleRecord or finishRecord stops the recorder. The thread then reads recordState, which those
 * calls set before stopping, and either encodes the file and reports success or deletes it and
 * reports the cancel. Playback decodes, converts and prepares on its own thread, and a new play
 * call first tears down any player still held.
 */
package com.lanbero.operator.common.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.lanbero.operator.chat.ChatFileNameUtil;
import com.lanbero.operator.common.exception.DecodeSpeexFileException;
import com.lanbero.util.ShortAndByte;
import com.speex.util.SpeexUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class VoiceMsgHelper implements IVoiceMsgHelper{
    /** 录音源--音频输入-麦克风 */
    private final int audioSource = MediaRecorder.AudioSource.MIC;
    /** 录音的采样频率 */
    private final int mSampleRateInHZ = 8000;
    /** 录音的编码格式--16位PCM */
    private final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /** 录音的声道--单声道 */
    private final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    /** 录制状态 正常  默认*/
    private final int record_state_normal=0;
    /** 录制状态 取消 */
    private final int record_state_cancle=1;
    /** 当前录制状态 ，默认为正常录制 */
    private int recordState=record_state_normal;

    /**
     * Shared recorder; startRecord creates it when null, and stopRecord clears it so the next
     * recording builds a fresh one, because the record thread releases each instance when it
     * finishes.
     */
    private AudioRecord mAudioRecord;
    /**
     * Byte size of each read from the recorder; pcmToWav also uses it as its copy buffer and
     * computes it itself while it is still 0 because no recording has run.
     */
    private int minBuffsize;
    /** 当前录音线程 */
    private Thread mRecordThread;

    /**
     * 获取录音文件保存路径
     */
    private String getVoicePath(){
        // File names are appended directly to this path, so it is expected to end with a
        // separator.
        return ChatFileNameUtil.getVoiceFilePath();
    }

    /**
     * Only logs a close failure, so a finally block can release streams without replacing the
     * exception that led there.
     */
    private void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化录制
     */
    private void initRecord(){
        Log.d("Operator.VoiceHelper","初始化AudioRecord");
        // The smallest buffer the platform accepts for 8000 Hz mono 16-bit input sizes both the
        // recorder and every read in RecordThread.
        minBuffsize = AudioRecord.getMinBufferSize(mSampleRateInHZ, mChannelConfig, mAudioFormat);
        mAudioRecord = new AudioRecord(audioSource, mSampleRateInHZ, mChannelConfig, mAudioFormat, minBuffsize);
    }
    /**
     * 开始录制
     * @param fileName
     * @param callBack
     */
    @Override
    public void startRecord(String fileName, RecordCallBack callBack) {
        // Reset so that a cancel left over from the previous recording does not cause this one to
        // be deleted.
        recordState=record_state_normal;//默认初始状态为正常
        if(mAudioRecord==null)
            initRecord();
        // Recording must be started before the thread runs, because its loop continues only while
        // the recorder reports RECORDSTATE_RECORDING and would otherwise end at once.
        mAudioRecord.startRecording();
        Log.d("Operator.VoiceHelper","开始录音...");
        mRecordThread=new Thread(new RecordThread(fileName, callBack));
        mRecordThread.start();
    }

    /**
     * 停止录制
     */
    public void stopRecord(){
        if(mAudioRecord!=null){
            // The record thread releases the recorder once its loop ends, also when it never
            // started recording; stop on a released recorder would throw.
            if(mAudioRecord.getRecordingState()==AudioRecord.RECORDSTATE_RECORDING)
                mAudioRecord.stop();
            // Dropping the reference makes the next startRecord create a new AudioRecord; the
            // stopped instance is still held and released by its record thread.
            mAudioRecord=null;
        }
    }

    /**
     * 取消录音，删除即可
     */
    @Override
    public void cancleRecord() {
        // Set before stopping, so the record thread, which checks it only after its loop ends,
        // takes the delete-and-cancel path.
        recordState=record_state_cancle;
        stopRecord();
    }

    /**
     * 完成录音，开始编码等操作
     */
    @Override
    public void finishRecord() {
        // Marking the state normal makes the stopped recording be encoded and reported through
        // recordSuccess.
        recordState=record_state_normal;
        stopRecord();
    }
    /**
     * 录制线程
     */
    class RecordThread implements Runnable{
        private String fileName;
        private RecordCallBack callBack;
        // stopRecord clears mAudioRecord while this loop may still be reading it
        private AudioRecord audioRecord;

        public RecordThread(String fileName, RecordCallBack callBack){
            this.fileName=fileName;
            this.callBack=callBack;
            // Captured while startRecord is still running, so the loop keeps its own reference
            // after stopRecord sets the field to null.
            this.audioRecord=mAudioRecord;
        }

        /**
         * Runs on its own thread, so every callback below arrives off the thread that called
         * startRecord.
         */
        @Override
        public void run() {
            Log.d("Operator.VoiceHelper","录音线程开启...");
            // createVoiceFile returns null on failure; that is turned into a FileNotFoundException
            // so both failures are reported through recordFail.
            File file=createVoiceFile(fileName);
            byte buffer[] = new byte[minBuffsize];
            // 创建文件输出流
            FileOutputStream os=null;
            try {
                if (file == null)
                    throw new FileNotFoundException(fileName);
                os = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // With os left null the loop below still drains the recorder until it is stopped,
                // writes nothing, and the method returns after release with no further callback.
                callBack.recordFail("录音异常:"+e.getMessage());
            }
            Log.d("Operator.VoiceHelper","开始写入录音文件...");
            // 开始录制
            while (audioRecord.getRecordingState()==AudioRecord.RECORDSTATE_RECORDING) {
                // Negative results are error codes; only the bytes actually read are written.
                int readSize = audioRecord.read(buffer, 0,minBuffsize);
                if (readSize > 0 && os != null) {
                    try {
                        // 正常读取，往文件里写数据
                        os.write(buffer, 0, readSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.recordFail("录音异常"+e.getMessage());
                        // Closing and nulling the stream stops further writes and makes the method
                        // return right after release, so recordFail is the only callback for this
                        // recording.
                        closeQuietly(os);
                        os = null;
                    }
                }
            }
            // Release comes here, after the loop has seen the stop, because stopRecord only stops
            // the recorder and drops its own reference.
            audioRecord.release();
            Log.d("Operator.VoiceHelper","录音文件写入完毕...");
            if (os == null)
                return;
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
                callBack.recordFail("录音异常"+e.getMessage());
                return;
            }
            //判断是否取消录音
            if(recordState==record_state_normal){
                Log.d("Operator.VoiceHelper","判断是否取消录音：没有取消");
                try {
                    //没有取消录制
                    //进行speex编码
                    String speexFilePath=speexEncode(file.getAbsolutePath());
                    //成功后删除源文件
                    file.deleteOnExit();
                    //回调给外部
                    callBack.recordSuccess(speexFilePath);
                } catch (FileNotFoundException e) {
                    Log.e("Operator.VoiceHelper","speex编码异常,未找到文件:"+e.getMessage());
                    callBack.recordFail("speex编码异常:"+e.getMessage());
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.e("Operator.VoiceHelper","speex编码异常，IOException:"+e.getMessage());
                    callBack.recordFail("speex编码异常:"+e.getMessage());
                    e.printStackTrace();
                }
            }else if(recordState==record_state_cancle){
                Log.d("Operator.VoiceHelper","判断是否取消录音：已取消");
                //已经取消录制
                file.delete();
                callBack.recordHadCancle();
            }
        }

    }

    /**
     * 创建录音文件
     * @param fileName
     * @return
     */
    private File createVoiceFile(String fileName) {
        String dic = getVoicePath();
        File dicFile = new File(dic);
        // 如果不存在就创建文件夹
        if (!dicFile.exists()) {
            dicFile.mkdirs();
        }
        // The result is the voice directory plus fileName plus .pcm; an existing file of that name
        // is deleted and recreated empty, so reusing a name discards the old recording.
        String name = fileName + ".pcm";
        File file = new File(dic + name);
        if (file.exists()) {
            //存在就删除
            file.delete();
        }
        //创建
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.d("Operator.VoiceHelper","createVoiceFile()-->创建语音文件失败:"+name);
            e.printStackTrace();
            // Null tells RecordThread that the file could not be created, which it reports through
            // recordFail.
            return null;
        }
        return file;
    }

    /**
     * 编码，pcm-->spx
     * @param pcmFilePath
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    @Override
    public String speexEncode(String pcmFilePath) throws FileNotFoundException, IOException {
        File pcmFile=new File(pcmFilePath);
        //生成spx文件
        String fileName[]=pcmFile.getName().split("\\.");
        String name="";
        if(fileName!=null&&fileName.length>=1)
            name=fileName[0];
        else
            name=pcmFile.getName();
        // Output goes to the voice directory, and an existing .spx of the same name is replaced.
        File spxFile=new File(getVoicePath()+name+".spx");
        if(spxFile.exists()){
            //删除已存在的
            spxFile.delete();
        }
        Log.d("Operator.VoiceHelper","生成speex文件："+spxFile.getAbsolutePath());
        Log.d("Operator.VoiceHelper","对源文件进行speex编码...");
        FileInputStream fis = new FileInputStream(pcmFile);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(spxFile);
            // 320 bytes are 160 16-bit samples, which is 160 / 8000 = 20 ms of mono audio, handed
            // to the encoder as one frame each round; its output goes into a 160-byte array.
            int bufferSize = 320;
            byte[] buffer = new byte[bufferSize];
            byte[] processedData = new byte[bufferSize/2];
            short[] shortBuffer;
            int len;
            while ((len = fis.read(buffer, 0, bufferSize)) != -1) {
                // A short read is padded with silence so no bytes of the previous frame remain.
                if (len < bufferSize)
                    Arrays.fill(buffer, len, bufferSize, (byte) 0);
                // The conversion works on the whole buffer, which is why a short final read is
                // padded rather than passed with its length.
                shortBuffer=ShortAndByte.byteArray2ShortArray(buffer);
                int size = SpeexUtil.getInstance().encode(
                        shortBuffer, 0, processedData, shortBuffer.length);
                // Only the byte count returned by the encoder is taken from processedData for each
                // frame.
                fos.write(processedData, 0, size);
            }
            Log.d("Operator.VoiceHelper","speex编码完成");
            // Closing here lets a close failure propagate as IOException; the finally calls matter
            // only when an exception skipped these lines, and closing an already closed file
            // stream again does nothing.
            fis.close();
            fos.close();
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
        String spxFilePath=spxFile.getAbsolutePath();
        return spxFilePath;
    }

    /**
     * 解码，spxFile-->pcm
     * @param spxFilePath
     * @return 返回pcm的路径
     */
    @Override
    public String speexDecode(String spxFilePath) throws IOException, DecodeSpeexFileException {
        File pcmFile=null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try{
            File spxFile=new File(spxFilePath);
            //生成pcm文件
            String fileName[]=spxFile.getName().split("\\.");
            String name="";
            if(fileName!=null&&fileName.length>=1)
                name=fileName[0];
            else
                name=spxFile.getName();
            // Output goes to the voice directory under the spx base name, so abc.spx decodes to
            // abc.pcm there, marked for removal at JVM exit.
            pcmFile=new File(getVoicePath()+name+".pcm");
            pcmFile.deleteOnExit();
            Log.d("Operator.VoiceHelper","生成pcm文件："+pcmFile.getAbsolutePath());
            Log.d("Operator.VoiceHelper","对源文件进行speex解码...");
            fis = new FileInputStream(spxFile);
            fos = new FileOutputStream(pcmFile);
            // Input is read in 20-byte chunks; each chunk is decoded into at most 160 samples, and
            // num * 2 bytes are written because each 16-bit sample takes two bytes.
            byte[] buffer = new byte[20];
            int size=-1;
            short[] processedData = new short[160];
            while ((size=fis.read(buffer, 0, 20)) != -1) {
                int num = SpeexUtil.getInstance().decode(buffer, processedData, size);
                fos.write(ShortAndByte.shortArray2ByteArray(processedData), 0, num * 2);
            }
            fis.close();
            fos.close();
            Log.d("Operator.VoiceHelper","解码结束");
            String pcmFilePath=pcmFile.getAbsolutePath();
            return pcmFilePath;
        }catch (Exception e){
            throw new DecodeSpeexFileException(pcmFile.getAbsolutePath(),"",e.getMessage());
        }finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }

    }

    /**
     * pcm转成wav
     * @param pcmFilePath
     * @return  返回wav路径
     */
    private String pcmToWav(String pcmFilePath) throws FileNotFoundException, IOException {
        Log.d("Operator.VoiceHelper","准备将pcm转成wav");
        File pcmFile=new File(pcmFilePath);
        // Fixed name: each conversion overwrites the same temp.wav in the voice directory.
        File wavFile=new File(getVoicePath()+"temp.wav");
        wavFile.deleteOnExit();
        FileInputStream in = new FileInputStream(pcmFile);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(wavFile);
            // The audio length is the whole PCM file size; the RIFF size field is that plus 36,
            // the 44-byte header minus the 8 bytes of RIFF tag and size field.
            long totalAudioLen = in.getChannel().size();
            long totalDataLen = totalAudioLen + 36;
            int channels = 1;
            // 16 bits × 8000 Hz × 1 channel ÷ 8 = 16000 bytes per second.
            long byteRate = 16 * mSampleRateInHZ * channels / 8;
            WriteWaveFileHeader(out, totalAudioLen, totalDataLen, mSampleRateInHZ, channels, byteRate);
            if(minBuffsize==0){
                minBuffsize = AudioRecord.getMinBufferSize(mSampleRateInHZ, mChannelConfig, mAudioFormat);
            }
            byte buffer[] = new byte[minBuffsize];
            int len;
            // PCM bytes are copied unchanged right after the 44-byte header.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        Log.d("Operator.VoiceHelper","pcm转成wav完成");
        return wavFile.getAbsolutePath();
    }

    /*
    任何一种文件在头部添加相应的头文件才能够确定的表示这种文件的格式，
    wave是RIFF文件结构，每一部分为一个chunk，其中有RIFF WAVE chunk，
    FMT Chunk，Fact chunk,Data chunk,其中Fact chunk是可以选择的。
    PCM流要编码成wav，需要加上这个44字节的文件头。
    */
    private void WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate,
                                     int channels, long byteRate) throws IOException {
        // Multi-byte fields are written low byte first and cut to 32 bits; for example the rate
        // 8000, 0x1F40, becomes 0x40, 0x1F, 0, 0 in header bytes 24 to 27.
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        //下面4个字节是表示的文件总大小-8
        header[4] = (byte) (totalDataLen & 0xff);
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        //下面四个字节是固定的，表示是WAVE文件，相当于这个大的CHUNK的ID
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        //下面四个字节也是固定的，表示下面是"fmt "CHUNK，该块大小为16字节
        header[12] = 'f'; // 'fmt ' chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format = 1
        header[21] = 0;
        header[22] = (byte) channels;//声道数
        header[23] = 0;
        //采样率
        header[24] = (byte) (longSampleRate & 0xff);
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        //表示一秒钟的数据量，注意记录的是字节数
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Block align is the bytes per sample frame: 1 channel × 16 / 8 = 2.
        header[32] = (byte) (channels * 16 / 8); // block align
        header[33] = 0;
        //采样精度，每个样点的字节数，8表示8位，即1个字节，16表示16位，即2个字节，样点的大小是在位数和声道数上相乘的结果
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        //采样的数据量，不包括文件头的数据量
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);

        out.write(header, 0, 44);
    }

    /**
     * Current player; the listeners and the else branch of play release it and set it to null, and
     * play creates a new one whenever it is null.
     */
    MediaPlayer mMediaPlayer;
    /**
     * The last decoded PCM file, marked for removal at JVM exit when playback completes.
     */
    File tempPcmFile;
    /**
     * 播放语音文件
     * @param spxFilePath
     */
    @Override
    public void play(final String spxFilePath) {
        Log.d("Operator.VoiceHelper","语音文件播放准备中...");
        Log.d("Operator.VoiceHelper","初始化MediaPlayer");
        if(mMediaPlayer==null){
            mMediaPlayer=new MediaPlayer();
            //设置播放监听
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.d("Operator.VoiceHelper","播放完成，释放资源MediaPlayer");
                    if(tempPcmFile!=null)
                        tempPcmFile.deleteOnExit();
                    //释放资源
                    if(mMediaPlayer!=null){
                        mMediaPlayer.release();
                        mMediaPlayer=null;
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.e("Operator.VoiceHelper","播放出错，释放资源MediaPlayer");
                    if(mMediaPlayer!=null){
                        mMediaPlayer.release();
                        mMediaPlayer=null;
                    }
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // then finds the field already null and releases nothing twice.
                    return false;
                }
            });
            //开启播放
            final MediaPlayer player = mMediaPlayer;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("Operator.VoiceHelper","播放线程启动");
                    try {
                        //解码
                        Log.d("Operator.VoiceHelper","准备进行speex解码");
                        // Decoding, WAV conversion and the blocking prepare all run on this
                        // worker, not on the thread that called play.
                        String pcmFilePath=speexDecode(spxFilePath);
                        tempPcmFile=new File(pcmFilePath);
                        //转成wav
                        String wavFilePath=pcmToWav(pcmFilePath);
                        Log.d("Operator.VoiceHelper","即将开始播放语音...");
                        player.setDataSource(wavFilePath);
                        player.setVolume(150,150);
                        player.prepare();
                        player.start();
                    } catch (FileNotFoundException e1) {
                        Log.e("Operator.VoiceHelper","播放异常:"+e1.getMessage());
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        Log.e("Operator.VoiceHelper","播放异常:"+e1.getMessage());
                        e1.printStackTrace();
                    } catch (DecodeSpeexFileException e) {
                        //删除正在生成的pcm文件
                        String pcmFilePath=e.getPemFilePath();
                        File pcmFile=new File(pcmFilePath);
                        pcmFile.deleteOnExit();
                        Log.e("Operator.VoiceHelper","播放异常:"+e.getMessage());
                        e.printStackTrace();
                    } catch (IllegalStateException e1) {
                        Log.e("Operator.VoiceHelper","播放异常:"+e1.getMessage());
                        e1.printStackTrace();
                    }
                }
            }).start();
        }else{
            //上一个事务没处理完，则结束之
            if(mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
            //开启新的事务
            play(spxFilePath);
        }

    }
    @Override
    public void initSetting(String msg) {

    }
}
